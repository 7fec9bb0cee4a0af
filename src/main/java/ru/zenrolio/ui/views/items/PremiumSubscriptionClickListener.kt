/*
 * Forwards a click to a PremiumSubscriptionCardView callback: 0 calls leftButtonClicked, 1 calls
 * rightButtonClicked, and any other selector calls violetLongButtonClicked; an unset callback does
 * nothing.
 */
package ru.zenrolio.ui.views.items

import android.view.View

/** Invokes one of the [PremiumSubscriptionCardView] callbacks chosen by [selector]. */
class PremiumSubscriptionClickListener(
    private val cardView: PremiumSubscriptionCardView,
    private val selector: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (selector) {
            0 -> cardView.leftButtonClicked?.invoke()
            1 -> cardView.rightButtonClicked?.invoke()
            else -> cardView.violetLongButtonClicked?.invoke()
        }
    }
}
