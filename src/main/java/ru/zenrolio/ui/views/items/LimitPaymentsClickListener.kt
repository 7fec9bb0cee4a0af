/*
 * Forwards a click to a LimitPaymentsView callback: selector 0 calls onMoreInfoClicked, any other
 * value calls onChangeCardClicked, and an unset callback does nothing.
 */
package ru.zenrolio.ui.views.items

import android.view.View

/** Invokes one of the [LimitPaymentsView] callbacks chosen by [selector]. */
class LimitPaymentsClickListener(
    private val limitPaymentsView: LimitPaymentsView,
    private val selector: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (selector) {
            0 -> limitPaymentsView.onMoreInfoClicked?.invoke()
            else -> limitPaymentsView.onChangeCardClicked?.invoke()
        }
    }
}
