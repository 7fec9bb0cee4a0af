/*
 * Moves a loaded payment model into the view model's schedule rows on the main dispatcher,
 * together with the current selected index and the locally stored subscription flag, and then
 * lowers the loading state.
 */
package ru.zenrolio.schedule.impl.presentation.view

import kotlinx.coroutines.withContext
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.scan.api.CheckPaymentModel

internal class CreateDataAction(
    private val viewModel: ScheduleViewModel,
    private val data: CheckPaymentModel,
) {
    suspend operator fun invoke() {
        // Read on the caller's dispatcher, before switching to the main dispatcher, where the rows
        // are published.
        val isActive = viewModel.configProvider.getConfigDefault(R.bool.is_subscription_active_local)
        withContext(viewModel.dispatchers.mainDispatcher) {
            // Missing recipient, purpose and icon values become empty strings, and a missing
            // schedule becomes an empty list.
            viewModel.updateLoadData(
                viewModel.selectedIndex,
                isActive,
                data.tsp,
                data.bankRecipient?.name.orEmpty(),
                data.bankRecipient?.iconUrl.orEmpty(),
                data.purpose.orEmpty(),
                data.iconUrlSbp.orEmpty(),
                data.scheduleList.orEmpty(),
            )
            viewModel.navigationDelegate.performAfterNavigationActionIfExists("InfoDescription") {
                viewModel.onButtonPayClicked()
            }
            // Sent last, so loading ends only after the rows are updated and the pay hook is
            // handled.
            viewModel.loadingState.sendEvent(false)
        }
    }
}
