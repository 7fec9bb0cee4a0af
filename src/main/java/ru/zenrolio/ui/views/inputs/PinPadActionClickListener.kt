/*
 * Routes a pin pad action click: action 0 calls onDeleteClick, any other action calls
 * onForgotCodeClick when set.
 */
package ru.zenrolio.ui.views.inputs

import android.view.View

class PinPadActionClickListener(
    private val pinPadView: PinPadView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (action) {
            0 -> pinPadView.onDeleteClick.invoke()
            else -> pinPadView.onForgotCodeClick?.invoke()
        }
    }

}
