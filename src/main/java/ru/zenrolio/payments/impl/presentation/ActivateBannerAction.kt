/*
 * Banner click handler that calls getFlag with a metric key string on the view model's io
 * dispatcher, then switches to main to navigate to limit activation.
 */
package ru.zenrolio.payments.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivateBannerAction(
    private val viewModel: PaymentsViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.metricsWrapperProvider.getFlag(
                viewModel.resourcesProvider.getString(R.string.metric_interactions_subscription_active_subscrition_limit_temporary_increase_click),
                false
            )

            // Navigation waits for getFlag to return, so if that call throws, navigation is
            // skipped.
            withContext(viewModel.dispatchers.main) {
                navigateToLimitActivation(viewModel)
            }
        }
    }
}
