/*
 * Material card showing a card number under a title that works as the change-card button. The card
 * always sizes itself to full width and wrap height. It reads its corner radius and elevation from
 * dimension resources at construction.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewCardSelectedBinding

class SelectedCardWithChangeButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: ViewCardSelectedBinding =
        ViewCardSelectedBinding.bind(inflate(context, R.layout.view_card_selected, this))

    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // The corner radius comes from a dimension resource referenced by its raw id, read as a
        // pixel size and converted to float.
        radius = resources.getDimensionPixelSize(2131165286).toFloat()

        cardElevation = resources.getDimensionPixelSize(R.dimen.selected_card_elevation).toFloat()
    }

    /**
     * Empty by default. The click listener reads this property on every click, so it can be
     * replaced before or after setData.
     */
    var onChangeCardButtonClick = {}

    fun setData(data: Data) {
        with(binding) {
            title.text = data.changeCardText
            subtitle.text = data.cardNumber

            // The listener is set again on each setData call, and the card number may be null,
            // which leaves the subtitle empty.
            title.setOnClickListener { onChangeCardButtonClick() }
        }
    }

    data class Data(
        val changeCardText: String,
        val cardNumber: String?,
    )
}
