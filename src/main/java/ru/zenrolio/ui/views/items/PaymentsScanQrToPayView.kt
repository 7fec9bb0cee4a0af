/*
 * Shows a flat, full-width card with a title, body text and a QR-icon button whose clicks go to
 * onQrScanClicked. init inflates and binds the layout, sets the button's look, then sizes the card
 * and sets its elevation, corner radius and margins. setData then fills the texts and the button
 * label.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.card.MaterialCardView

import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPaymentsScanQrToPayBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.buttons.ButtonView

class PaymentsScanQrToPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: ViewPaymentsScanQrToPayBinding

    var onQrScanClicked: (() -> Unit)? = null


    init {
        View.inflate(context, R.layout.view_payments_scan_qr_to_pay, this)
        binding = ViewPaymentsScanQrToPayBinding.bind(this)

        binding.button.apply {
            // The button starts with empty text, the stroked blue style and a QR icon; setData
            // supplies the label later through setButtonText.
            setData(ButtonView.Data("", color = ButtonView.STROKED_BLUE, iconDrawable = R.drawable.ic_qr_code))
            setOnClickListener {
                // Read at click time, so the callback can be set after construction; when it is
                // null, the click does nothing.
                onQrScanClicked?.invoke()
            }
        }

        layoutParams = LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )

        cardElevation = 0f
        radius = resources.getDimensionPixelSize(R.dimen.control_bg_corner_radius).toFloat()
        binding.root.setMargins(
            start = resources.getDimensionPixelSize(R.dimen.huge_x_between_margin),
            end = resources.getDimensionPixelSize(R.dimen.huge_between_margin)
        )
    }

    fun setData(data: Data) {
        binding.apply {
            // title goes to secondText and text to firstText.
            secondText.text = data.title
            firstText.text = data.text
            button.setButtonText(data.buttonText)
        }
    }

    data class Data(val title: String, val text: String, val buttonText: String)

    companion object {
        const val defaultValue = 0
    }
}
