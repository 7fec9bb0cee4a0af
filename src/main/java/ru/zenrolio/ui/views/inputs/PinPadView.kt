/*
 * Builds a numeric keypad that types into an external EditText given by pinInput. Each digit
 * button appends its digit string, read from resources, to the field's current text, and the
 * action button removes the last character. The keypad keeps no PIN of its own: the field's text
 * is the only state, so pinInput must be set before presses have any effect. The delete event and
 * forgot-code callbacks are optional and are invoked only when set.
 */
package ru.zenrolio.ui.views.inputs

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPinPadBinding
import ru.zenrolio.ui.extensions.setVisibleIf

class PinPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onForgotCodeClick: (() -> Unit)? = null
    var onDeleteClickedEvent: ((EditText?) -> Unit)? = null

    // Field that receives the entered digits
    var pinInput: EditText? = null

    /**
     * Rebuilds the whole text and sets it back, so the field's text watchers see the full new
     * value; for example "12" plus "3" gives "123". With pinInput null, the safe calls make this a
     * no-op.
     */
    internal val onDigitClick: ((String) -> Unit) = { digitString ->
        val currentPin = pinInput?.text.toString()

        pinInput?.setText(currentPin + digitString)
    }

    /**
     * The delete event fires before the last character is removed, so its handler sees the field
     * as it was; "123" then becomes "12", and an empty field stays empty.
     */
    val onDeleteClick: (() -> Unit) = {
        val currentPin = pinInput?.text.toString()

        onDeleteClickedEvent?.invoke(pinInput)

        if (currentPin.isNotEmpty()) {
            pinInput?.setText(currentPin.substring(0, currentPin.length - 1))
        }
    }

    private val binding = ViewPinPadBinding.bind(
        inflate(context, R.layout.view_pin_pad, this),
    )

    init {
        // The digit strings come from resources, so the appended text is whatever those strings
        // hold.
        binding.digit0.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_0)) }

        binding.digit1.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_1)) }

        binding.digit2.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_2)) }

        binding.digit3.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_3)) }

        binding.digit4.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_4)) }

        binding.digit5.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_5)) }

        binding.digit6.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_6)) }

        binding.digit7.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_7)) }

        binding.digit8.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_8)) }

        binding.digit9.setOnClickListener { onDigitClick(context.getString(R.string.pin_pad_digit_9)) }

        binding.actionButton.setOnClickListener { onDeleteClick() }

        binding.pinPadButtonForgotCode.setOnClickListener {
            onForgotCodeClick?.invoke()
        }
    }

    fun setForgotCodeButtonVisibility(visible: Boolean) {
        binding.pinPadButtonForgotCode.setVisibleIf(visible)
    }

    fun setForgotCodeButtonText(text: String) {
        binding.pinPadButtonForgotCode.text = text
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
