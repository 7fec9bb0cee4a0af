package ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet

import android.view.View
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.schedule.api.ScheduleObject
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs

/**
 * Click listener for the subscription bottom sheet buttons.
 * [action] 0 only closes the sheet; any other value closes it and opens subscription payment.
 */
class SubscriptionBottomSheetClickListener(
    @JvmField val fragment: SubscriptionBottomSheetFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.dismiss()
            else -> {
                fragment.dismiss()
                val currentScheduleObject = ScheduleObject.scheduleArgs
                // Shared schedule args get replaced by a copy with needUpdatePaymentId set; if
                // none exist, they stay null.
                val updatedScheduleObject = if (currentScheduleObject != null) {
                    val updatedPaymentId = currentScheduleObject.copy(needUpdatePaymentId = true)
                    updatedPaymentId
                } else null
                ScheduleObject.scheduleArgs = updatedScheduleObject
                // Reading the lazy value creates the view model if not yet created.
                val viewModel = fragment.viewModel
                val id = viewModel.args?.subscriptionId
                // Without a subscription id nothing opens, but the sheet is still closed and the
                // flag still set.
                if (id != null) viewModel.navigationDelegate.navigateTo(
                    AppScreen.SubscriptionPay(
                        SubscriptionsPayArgs(id, ResultButtonAction.BACK_TO_SCHEDULE)
                    )
                )
            }
        }
    }
}
