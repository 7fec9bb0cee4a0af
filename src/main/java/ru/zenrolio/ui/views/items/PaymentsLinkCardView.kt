/*
 * Shows a flat, full-width card with a title, a description and a button whose clicks go to
 * onLinkCardClicked. The constructor inflates and binds the layout and wires the button. It then
 * styles the card: zero elevation, the background color, a corner radius and start and end margins
 * from dimensions. setData fills the two texts and the button label.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView

import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPaymentsLinkCardBinding
import ru.zenrolio.ui.extensions.setMargins

class PaymentsLinkCardView : MaterialCardView {

    private val binding: ViewPaymentsLinkCardBinding

    var onLinkCardClicked: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(context, R.layout.view_payments_link_card, this)
        binding = ViewPaymentsLinkCardBinding.bind(this)

        // onLinkCardClicked is read at click time, so it can be set or replaced after
        // construction; while it is null, clicks do nothing.
        binding.button.setOnClickListener {
            onLinkCardClicked?.invoke()
        }

        layoutParams = LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        cardElevation = 0f
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.background))
        // The corner radius is read as whole pixels from the dimension, then converted to Float.
        radius = resources.getDimensionPixelSize(R.dimen.control_bg_corner_radius).toFloat()
        binding.root.setMargins(
            start = resources.getDimensionPixelSize(R.dimen.huge_x_between_margin),
            end = resources.getDimensionPixelSize(R.dimen.huge_between_margin)
        )
    }

    fun setData(data: Data) {
        binding.apply {
            // title goes to secondText and description to firstText.
            secondText.text = data.title
            firstText.text = data.description
            button.setButtonText(data.buttonText)
        }
    }

    data class Data(val title: String, val description: String, val buttonText: String)

    companion object {
        const val defaultValue = 0
    }
}
