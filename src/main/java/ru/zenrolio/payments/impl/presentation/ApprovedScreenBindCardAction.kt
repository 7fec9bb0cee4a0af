/*
 * Click handler that starts getFlag with a metric key string in a background coroutine and opens
 * the card binding screen in change mode.
 */
package ru.zenrolio.payments.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.BindCardMode

internal class ApprovedScreenBindCardAction(
    private val viewModel: PaymentsViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatcher) {
            viewModel.metricsWrapperProvider.getFlag(
                viewModel.resourcesProvider.getString(R.string.metric_interactions_subscription_active_limit_change_with_additional_filling_link),
                false
            )
        }

        // Navigation runs at once on the calling thread without waiting for the launched getFlag
        // call, so a slow call there does not delay the screen change.
        viewModel.navigationDelegate.navigateTo(
            AppScreen.BindCard(
                args = BindCardArgs(
                    isReturnedByBackUrl = false,
                    mode = BindCardMode.CHANGE
                )
            )
        )
    }
}
