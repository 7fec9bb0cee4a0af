/*
 * Fetches the session and, on success, sets the loading text, stores the spent amount, may load
 * the subscription banner, then builds the screen on the main dispatcher; failures go to the
 * PIN-code check and error banner.
 */
package ru.zenrolio.payments.impl.presentation

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.model.core.ScoringStatus

internal suspend fun PaymentsViewModel.loadData() {
    val result = runCatching {
        interactor.paymentsRepository.getSession()
    }.onSuccess { session ->
        val model = session.user?.paymentModel
        // With no user or payment model this yields the string "null".
        loadingMessage = model?.amountSpent.toString()
        if (
            configProvider.getConfigDefault(R.string.remote_config_is_subscriptions_enabled_default) &&
            session.user?.scoringStatus == ScoringStatus.APPROVED
        ) {
            loadSubscriptionBanner()
        }
        session.user
            ?.paymentModel
            ?.amountSpent
            ?.let { interactor.paymentsRepository.updatePaymentAmount(it.toDouble()) }
        withContext(dispatchers.mainDispatcher) { loadScreenDataForSession(session) }
    }
    // Both failure handlers see the same result: the PIN-code check runs first, then
    // showLoadError.
    result.openPinCodeOnUnauthorized(navigationDelegate)
    result.onFailure {
        withContext(dispatchers.mainDispatcher) { showLoadError(it) }
    }
}
