/*
 * A single promo row: inflates item_promo_view into this ConstraintLayout, sizes and pads itself,
 * and setData shows the icon and title held in a Data pair.
 */
package ru.zenrolio.promo.impl.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.promo.R
import ru.zenrolio.promo.databinding.ItemPromoViewBinding

class PromoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemPromoViewBinding

    init {
        // Inflating with this as the root attaches the layout's views directly, so bind can find
        // them inside this view.
        View.inflate(context, R.layout.item_promo_view, this)
        binding = ItemPromoViewBinding.bind(this)
        // Set in code so rows added by addView without params fill the width and wrap their
        // height.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The margin_half padding at the top and bottom spaces consecutive rows apart.
        setPadding(
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_half),
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_half)
        )
    }

    /**
     * iconResource is a drawable resource id passed to setImageResource.
     */
    data class Data(
        val iconResource: Int,
        val title: String
    )

    fun setData(data: Data) {
        binding.itemPromoViewIcon.setImageResource(data.iconResource)
        binding.itemPromoViewTitle.text = data.title
    }
}
