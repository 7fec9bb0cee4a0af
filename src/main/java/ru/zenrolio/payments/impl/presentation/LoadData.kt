package ru.zenrolio.payments.impl.presentation

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.model.core.ScoringStatus

internal suspend fun PaymentsViewModel.loadData() {
    val result = runCatching {
        interactor.paymentsRepository.getSession()
    }.onSuccess { session ->
        val model = session.user?.paymentModel
        // A missing model or amount yields the text "null" here.
        loadingMessage = model?.amount.toString()
        if (
            configProvider.getBoolean(R.bool.is_case_subscriptions_enabled) &&
            session.user?.scoringStatus == ScoringStatus.APPROVED
        ) {
            loadSubscriptionBanner()
        }
        // Only runs when user, model and payment amount are all present.
        session.user
            ?.paymentModel
            ?.paymentAmount
            ?.let { interactor.paymentsRepository.updatePaymentAmount(it.toDouble()) }
        withContext(dispatchers.io) { loadScreenDataForSession(session) }
    }
    // Gets the result whether loading succeeded or failed; the load error is shown afterwards.
    openPinCodeOnUnauthorized(result, navigationDelegate)
    result.onFailure {
        withContext(dispatchers.io) { showLoadError(it) }
    }
}
