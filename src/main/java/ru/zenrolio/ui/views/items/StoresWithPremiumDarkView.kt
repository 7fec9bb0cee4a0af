/*
 * Builds a flat dark card with one red button whose taps go to onButtonClicked. That property is
 * read at click time, so it may be set after construction.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewStoresWithPremiumDarkBinding
import ru.zenrolio.ui.views.buttons.ButtonView

class StoresWithPremiumDarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue
) : MaterialCardView(context, attrs, defStyleAttr) {
    var onButtonClicked: (() -> Unit)? = null

    data class Data(
        val title: String,
        val description: String,
        val listUrl: List<String>,
        val buttonText: String,
        val verticalMargin: Int? = null,
        val horizontalMargin: Int? = null,
    )

    init {
        View.inflate(context, R.layout.view_stores_with_premium_dark, this)
        /**
         * The binding is local to init, so no other member can reach the layout's views after
         * construction.
         */
        val binding = ViewStoresWithPremiumDarkBinding.bind(this)
        val data = ButtonView.Data(
            buttonText = "", color = ButtonView.RED
        )
        binding.button.setData(data)
        binding.button.setOnClickListener {
            onButtonClicked?.invoke()
        }
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        radius = resources.getDimensionPixelSize(R.dimen.spacing_3_25x).toFloat()
        /**
         * Zero elevation keeps the card flat, and isClickable = false leaves taps to the inner
         * button rather than the card.
         */
        cardElevation = 0f
        isClickable = false
    }

    companion object {
        const val defaultValue = 0
    }
}
