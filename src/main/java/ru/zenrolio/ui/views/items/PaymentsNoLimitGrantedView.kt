/*
 * Shows a flat, full-width card with a message and a button whose clicks go to
 * onGrantLimitClicked. Setup runs in order: inflate and bind, wire the button, set layout params.
 * Then comes styling: zero elevation, the surface color, a corner radius and start and end
 * margins. setData updates only the message and the button label.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView

import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPaymentsNoLimitGrantedBinding
import ru.zenrolio.ui.extensions.setMargins

class PaymentsNoLimitGrantedView : MaterialCardView {

    private val binding: ViewPaymentsNoLimitGrantedBinding

    var onGrantLimitClicked: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(context, R.layout.view_payments_no_limit_granted, this)
        binding = ViewPaymentsNoLimitGrantedBinding.bind(this)

        // onGrantLimitClicked is read on each click, so it can be assigned after construction; a
        // null value makes the click do nothing.
        binding.button.setOnClickListener {
            onGrantLimitClicked?.invoke()
        }
        layoutParams = LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )

        cardElevation = 0f
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.surface))
        // The radius dimension is read as whole pixels, then converted to Float.
        radius = resources.getDimensionPixelSize(R.dimen.control_bg_corner_radius).toFloat()

        binding.root.setMargins(
            start = resources.getDimensionPixelSize(R.dimen.huge_x_between_margin),
            end = resources.getDimensionPixelSize(R.dimen.huge_between_margin)
        )
    }

    fun setData(data: Data) {
        binding.apply {
            text.text = data.title
            button.setButtonText(data.buttonText)
        }
    }

    data class Data(val title: String, val buttonText: String)

    companion object {
        const val defaultValue = 0
    }
}
