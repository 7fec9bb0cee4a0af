/*
 * Polls the bind-card status for change modes, while create modes hand off to the scoring check
 * instead. A final SUCCESS or ERROR status, like any thrown failure, marks the request finished,
 * resets payments and releases orders. Any other status waits five seconds and asks again.
 * Navigation runs on the main dispatcher.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.scoring.api.BindCardMode
import ru.zenrolio.scoring.impl.data.repository.model.BindCardStatus

internal suspend fun BindCardViewModel.checkBindCardStatusFlow(
    bindCardMode: BindCardMode
) {
    // runCatching is inline, so each return here leaves the whole function. Create modes and
    // unlisted modes therefore skip the success and failure handlers below, but a throw from
    // checkScoringStatus still reaches onFailure.
    runCatching {
        when (bindCardMode) {
            BindCardMode.CREATE,
            BindCardMode.CREATE_FROM_SUBSCRIPTIONS,
            BindCardMode.CREATE_FROM_SUBSCRIPTIONS_DETAILS -> {
                checkScoringStatus()
                return
            }
            BindCardMode.CHANGE,
            BindCardMode.CHANGE_FROM_SUBSCRIPTIONS -> interactor.repository.fetchBindCardStatus().status

            else -> return
        }
    }.onSuccess { status ->
        logger.log("plait_bind_card", "bindCardStatus = '${status.name}'")
        when (status) {
            BindCardStatus.SUCCESS -> {
                markRequestFinished()
                // Only the two change modes navigate here; the create modes just do the cleanup
                // that follows.
                when (bindCardMode) {
                    BindCardMode.CREATE -> {}
                    BindCardMode.CHANGE -> withContext(dispatchers.mainDispatcher) {
                        selectBindCardSuccessNavigationForChangeMode()
                    }
                    BindCardMode.CREATE_FROM_SUBSCRIPTIONS -> {}
                    BindCardMode.CHANGE_FROM_SUBSCRIPTIONS -> withContext(dispatchers.mainDispatcher) {
                        selectBindCardSuccessNavigationForChangeMode()
                    }
                    BindCardMode.CREATE_FROM_SUBSCRIPTIONS_DETAILS -> {}
                }
                paymentsProvider.reset()
                ordersProvider.release()
            }

            BindCardStatus.ERROR -> {
                markRequestFinished()
                showBindCardErrorResult()
                paymentsProvider.reset()
                ordersProvider.release()
            }

            else -> {
                // Status is not final yet: poll again after a pause
                delay(5000L)
                checkBindCardStatus()
            }
        }
    }.onFailure { e ->
        logger.log("plait_bind_card", "bind card status failure: ${e.message}'")
        paymentsProvider.reset()
        ordersProvider.release()
        markRequestFinished()

        // Switches to the main dispatcher to navigate, and the error screen chosen depends on both
        // the exception and the mode.
        withContext(dispatchers.mainDispatcher) {
            selectBindCardErrorNavigation(e, bindCardMode)
        }
    }.openPinCodeOnUnauthorized(navigationDelegate = navigationDelegate)
}
