/*
 * Sends a subscription action for an id to the repository, then starts a background status check
 * on success, or clears loading and shows the error on failure.
 */
package ru.zenrolio.subscriptions.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.subscriptions.api.model.ButtonAction
import ru.zenrolio.subscriptions.impl.R

internal suspend fun SubscriptionsPayViewModel.paySubscription(
    action: ButtonAction,
    id: String
) {
    val result = runCatching {
        interactor.repository.changeSubscriptionAction(
            id = id,
            // BUY_SUBSCRIPTION is sent with the ADD action value
            action = when (action) {
                ButtonAction.BUY_SUBSCRIPTION -> ButtonAction.ADD.stringValue
                else -> action.stringValue
            }
        )
    }

    if (result.isSuccess) {
        // Launched in viewModelScope, so this function returns without waiting for the check.
        viewModelScope.launch(dispatchers.ioDispatcher) { checkSubscriptionStatus(id) }
    }

    // Success ends here after the unauthorized check; the steps below run only on failure.
    val exception = result.exceptionOrNull() ?: run { result.openPinCodeOnUnauthorized(navigationDelegate); return }

    // Compares the caller's action, so a failed BUY_SUBSCRIPTION, though sent as ADD, skips this
    // flag read.
    if (action == ButtonAction.ADD) {
        metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.flag_check_payment_checkout), false)
    }
    withContext(dispatchers.mainDispatcher) {
        loadingLiveData.sendEvent(false)
        showError(exception.message)
    }

    result.openPinCodeOnUnauthorized(navigationDelegate)
}
