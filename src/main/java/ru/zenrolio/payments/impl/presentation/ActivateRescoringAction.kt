package ru.zenrolio.payments.impl.presentation

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.navigation.core.AppScreen

/**
 * Class to activate rescoring request and open scoring variants screen.
 * @param [viewModel] is for the activate rescoring request.
 */
internal class ActivateRescoringAction(private val viewModel: PaymentsViewModel) {

    /**
     * Operator for executing class.
     */
    suspend operator fun invoke() {
        val result = runCatching {
            viewModel.interactor.paymentsRepository.activateRescoring()
        }
        // Runs for every result, before navigation or error handling.
        result.openPinCodeOnUnauthorized(viewModel.navigationDelegate)
        // Navigates only when the request completed without throwing.
        if (result.isSuccess) {
            withContext(viewModel.dispatchers.ioDispatcher) {
                viewModel.navigationDelegate.navigateTo(AppScreen.ScoringVariantsOfSignUp())
            }
        }
        // Null on success, so the error handler runs only when the request failed.
        result.exceptionOrNull()?.let { viewModel.handleRescoringPutRequestError(it) }
    }
}
