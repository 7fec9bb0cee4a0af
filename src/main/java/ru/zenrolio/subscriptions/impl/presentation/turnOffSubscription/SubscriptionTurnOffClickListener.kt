/*
 * Routes a click to the fragment's view model: action index 0 calls onBack, and any other index
 * calls onTurnOffSubscription.
 */
package ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription

import android.view.View

internal class SubscriptionTurnOffClickListener(
    private val fragment: SubscriptionTurnOffFragment,
    private val actionIndex: Int
) : View.OnClickListener {

    private companion object {

        const val ACTION_BACK = 0
    }

    override fun onClick(v: View?) {
        // Only exactly 0 means back, so negative or unexpected indices also turn off.
        if (actionIndex == ACTION_BACK) {
            fragment.viewModel.onBack()
        } else {
            fragment.viewModel.onTurnOffSubscription()
        }
    }
}
