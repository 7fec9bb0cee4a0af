/*
 * Opens the social engineering bottom sheet for one schedule item and payment, passing the item's
 * schedule id and the payment id as the sheet's arguments.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.schedule.api.ScheduleVariantArg
import ru.zenrolio.schedule.api.SocialEngineeringBottomSheetArgs

internal class ButtonPayClickedSocialEngineering(
    private val model: ScheduleViewModel,
    private val scheduleItem: ScheduleVariantArg,
    private val paymentId: String,
) {
    /**
     * ButtonPayClickedLoad calls this on the io dispatcher.
     */
    suspend operator fun invoke() {
        model.navigationDelegate.openBottomSheet(
            AppScreen.SocialEngineering(
                SocialEngineeringBottomSheetArgs(
                    scheduleListId = scheduleItem.scheduleId,
                    paymentId = paymentId,
                )
            )
        )
    }
}
