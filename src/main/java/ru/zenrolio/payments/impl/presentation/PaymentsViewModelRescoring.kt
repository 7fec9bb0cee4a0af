/*
 * Extension on PaymentsViewModel that reloads payments through the repository and routes the
 * outcome: success runs rescoringSucceeded on the IO dispatcher, and any failure goes to
 * handleRescoringPutRequestError.
 */
package ru.zenrolio.payments.impl.presentation

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.payments.impl.R

/**
 * Отправляет метрику экрана, перезагружает платежи и обрабатывает результат загрузки.
 */
internal suspend fun PaymentsViewModel.startRescoring() {
    metricsWrapperProvider.sendEventWithParams(
        resourcesProvider.getString(R.string.metrics_paymentsScreen),
        mapOf(resourcesProvider.getString(R.string.analytic_filter) to (loadingMessage ?: "")),
        showCommonAttributes = false,
    )

    val result = runCatching { interactor.paymentsRepository.load() }
    openPinCodeOnUnauthorized(result, navigationDelegate)
    if (result.isSuccess) {
        withContext(dispatchers.ioDispatcher) {
            rescoringSucceeded()
        }
    }
    // Runs only on failure, so at most one of the two branches runs.
    result.exceptionOrNull()?.let { e ->
        handleRescoringPutRequestError(e)
    }
}
