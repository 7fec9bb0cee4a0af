/*
 * Suspending wrapper that passes the payment-failure display to the view model.
 */
package ru.zenrolio.schedule.impl.presentation.view

internal class ShowPaymentFailureAction(
    private val viewModel: ScheduleViewModel,
) {
    suspend operator fun invoke() {
        viewModel.showPaymentFailure()
    }
}
