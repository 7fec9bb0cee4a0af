/*
 * Loads the subscription for the pay screen. A call made while isErrorShown is set only hides
 * loading and navigates back. Otherwise the id comes from args or, if absent, from the premium
 * main banner. Failures are shown as errors on the main dispatcher.
 */
package ru.zenrolio.subscriptions.impl.presentation

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.subscriptions.api.model.PremiumStatus

internal suspend fun SubscriptionsPayViewModel.onLoadData() {
    // The flag makes the call after an error leave the screen instead of retrying the load.
    if (isErrorShown) {
        isErrorShown = false
        withContext(dispatchers.mainDispatcher) {
            loadingLiveData.sendEvent(false)
            navigationDelegate.back()
        }
        return
    }

    runCatching {
        when (args?.subscriptionId) {
            null -> {
                val premiumStatus = interactor.repository.getPremiumMainBanner()
                // Any status other than AVAILABLE shows an error with no message. Nothing is
                // thrown here, so onSuccess still runs afterwards.
                if (premiumStatus.status == PremiumStatus.AVAILABLE) {
                    load(premiumStatus.subscriptionId)
                } else {
                    withContext(dispatchers.mainDispatcher) {
                        loadingLiveData.sendEvent(false)
                        showError(errorMessage = null)
                    }
                }
            }
            else -> args?.subscriptionId?.let { load(subscriptionId = it) }
        }
    }.onSuccess {
        withContext(dispatchers.mainDispatcher) {
            loadingLiveData.sendEvent(false)
        }
    }.onFailure { e ->
        withContext(dispatchers.mainDispatcher) {
            loadingLiveData.sendEvent(false)
            showError(errorMessage = e.message)
        }
    }.openPinCodeOnUnauthorized(navigationDelegate = navigationDelegate)
}
