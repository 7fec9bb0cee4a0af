/*
 * Turns a pin pad key click into a digit string from string resources and passes it to the pad's
 * onDigitClick callback. The index is fixed when the listener is built, so each key gets its own
 * instance.
 */
package ru.zenrolio.ui.views.inputs

import android.content.Context
import android.view.View
import ru.zenrolio.ui.R

class PinPadDigitClickListener(
    private val pinPadView: PinPadView,
    private val context: Context,
    private val digit: Int
):
    View.OnClickListener {
    // Indexes 0..8 stand for the digits 1..9, any other index for 0.
    override fun onClick(p0: View?) {
        // The text is read on every click through the stored context, e.g. index 4 passes
        // pin_pad_digit_5 and index 9 passes pin_pad_digit_0.
        when (digit) {
            0 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_1))
            1 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_2))
            2 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_3))
            3 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_4))
            4 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_5))
            5 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_6))
            6 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_7))
            7 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_8))
            8 -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_9))
            else -> pinPadView.onDigitClick.invoke(context.getString(R.string.pin_pad_digit_0))
        }
    }
}
