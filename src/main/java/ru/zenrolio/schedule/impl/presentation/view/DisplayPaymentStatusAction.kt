/*
 * Shows a payment's outcome by navigating to the given result screen, or shows the payment failure
 * when no screen is given.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.AppScreen

internal class DisplayPaymentStatusAction(private val resultScreen: AppScreen?, private val model: ScheduleViewModel) {

    suspend operator fun invoke() {
        // A null screen means failure.
        if (resultScreen != null) {
            model.loadingState.sendEvent(false)
            model.navigationDelegate.navigateTo(resultScreen)
        } else {
            model.showPaymentFailure()
        }
    }
}
