/*
 * Shows one subscription advantage: setData puts the drawable resource into the icon and the title
 * and description texts into their views, replacing whatever was shown before.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.AdvantageOfSubscriptionViewBinding

class AdvantageOfSubscriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.advantage_of_subscription_view, this)
        layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Initialised after the inflate in the init block, which bind relies on to find the child
     * views.
     */
    private val binding: AdvantageOfSubscriptionViewBinding =
        AdvantageOfSubscriptionViewBinding.bind(this)

    fun setData(data: Data) {
        binding.icon.setImageResource(data.iconResId)
        binding.title.text = data.title
        binding.label.text = data.description
    }

    /**
     * A plain class rather than a data class, so two instances with equal fields do not compare
     * equal.
     */
    class Data(
        @DrawableRes val iconResId: Int,
        val title: String,
        val description: String,
    )
}
