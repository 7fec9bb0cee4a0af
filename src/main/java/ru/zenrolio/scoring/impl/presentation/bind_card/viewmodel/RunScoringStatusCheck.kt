/*
 * Checks a card binding's scoring status and reacts to it, polling until the status is final. Both
 * repository reads happen inside runCatching, so a failure in either goes to the failure branch.
 * Final statuses show the status, mark the request finished and navigate on the main dispatcher.
 * Other statuses wait five seconds and call checkScoringStatus again. Failures are logged and
 * shown as an error screen, and the result is also handed to openPinCodeOnUnauthorized with the
 * navigation delegate.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.scoring.api.BindCardMode
import ru.zenrolio.scoring.impl.R

internal suspend fun BindCardViewModel.runScoringStatusCheck(bindCardMode: BindCardMode) {
    runCatching {
        val scoringStatus = bindCardInteractor.repository.loadScoringStatus()
        val needsConfirmation = bindCardInteractor.repository.needsConfirmation()
        scoringStatus to needsConfirmation
    }.onSuccess { (status, needsConfirmation) ->
        logger.log(
            filter = "plait_bind_card",
            message = "scoringStatus = '${status.scoringStatus.stringValue}'",
        )
        // While the repository reports no confirmation, the rescoring-checkbox metrics flag is
        // sent with true and the confirmation mark is set, so later polls that read true skip
        // this.
        if (!needsConfirmation) {
            metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.eval_rescoring_checkbox_acquire_goal), true)
            bindCardInteractor.repository.markNeedsConfirmation(true)
        }
        when (status.scoringStatus) {
            ScoringStatus.APPROVED -> {
                showScoringStatus(status)
                markRequestFinished()
                // Only CREATE_DRAFT passes the status on. Both payment-order modes use the same
                // status-less navigation. Any other mode skips navigation, but the refreshes below
                // still run.
                when (bindCardMode) {
                    BindCardMode.CREATE_DRAFT -> withContext(dispatchersContainer.main) {
                        selectBindCardSuccessNavigationForCreateMode(status)
                    }

                    BindCardMode.PAYMENT_ORDER_TOPUP_FLOW -> withContext(dispatchersContainer.main) {
                        selectBindCardSuccessNavigationForCreateModeWithoutStatus()
                    }

                    BindCardMode.PAYMENT_ORDER_CREATE_FLOW -> withContext(dispatchersContainer.main) {
                        selectBindCardSuccessNavigationForCreateModeWithoutStatus()
                    }

                    else -> Unit
                }
                // These refreshes run only for APPROVED, after the navigation step.
                paymentsProvider.refresh()
                ordersProvider.refresh()
            }
            ScoringStatus.RESCORING_ALLOWED -> {
                showScoringStatus(status)
                markRequestFinished()
                withContext(dispatchersContainer.main) {
                    scoringRescoringNavigation()
                }
            }
            ScoringStatus.DENIED -> {
                showScoringStatus(status)
                markRequestFinished()
                withContext(dispatchersContainer.main) {
                    scoringDeniedNavigation(status)
                }
            }
            else -> {
                // Of the non-final statuses, only PENDING is shown on screen; any other is polled
                // again without a status update.
                if (status.scoringStatus == ScoringStatus.PENDING) {
                    showScoringStatus(status)
                }
                // Scoring is not final yet: poll again after a pause.
                delay(5000)
                checkScoringStatus()
            }
        }
    }.onFailure { e ->
        logger.log(
            filter = "plait_bind_card",
            message = "check scoring status failure: ${e.message}'",
        )
        // The error screen is opened on the main dispatcher, since the failure may be caught on
        // another context.
        withContext(dispatchersContainer.main) {
            showScoringStatusFailure(e)
        }
    }.openPinCodeOnUnauthorized(navigationDelegate)
}
