/*
 * Polls a subscription's payment status. Success, rejected or pending result screens are shown on
 * the main dispatcher; any other status waits pollDelay, doubles it and relaunches this function
 * on the IO dispatcher. pollDelay is view model state shared across passes.
 */
package ru.zenrolio.subscriptions.impl.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatus

/**
 * Проверяет статус подписки
 *
 * @param id ID подписки
 */
internal suspend fun SubscriptionsPayViewModel.checkSubscriptionStatus(id: String) {
    // A failed request or null status ends polling without showing any screen.
    val status = runCatching { interactor.repository.getSubscriptionStatus(id = id) }.getOrNull() ?: return
    when (status.status) {
        // The success metric runs in its own coroutine and is not awaited before the screen is
        // shown.
        SubscriptionStatus.SUCCESS -> viewModelScope.launch(dispatchers.ioDispatcher) {
            sendMetricSuccessfulBuySubscription()
        }.also {
            withContext(dispatchers.mainDispatcher) {
                showSuccessScreen(status)
            }
            return
        }

        SubscriptionStatus.REJECTED, SubscriptionStatus.REVERSED, SubscriptionStatus.MANUAL_SENDING_REQUIRED -> {
            withContext(dispatchers.mainDispatcher) {
                RejectedStatusScreen(this@checkSubscriptionStatus, status).show()
            }
            return
        }

        else -> {
            // Повторный опрос с удвоением задержки, пока она не превысит 32 секунды
            if (pollDelay <= 32 * 1000) {
                // Starting from 2000 ms, the waits are 2000, 4000 and so on up to 32000. At 64000
                // the pending screen is shown instead.
                delay(pollDelay)
            } else {
                // Resets the delay so a later polling run starts at 2 s again.
                pollDelay = 2 * 1000
                withContext(dispatchers.mainDispatcher) {
                    PendingStatusScreen(this@checkSubscriptionStatus).show()
                }
                return
            }
        }
    }
    pollDelay *= 2
    viewModelScope.launch(dispatchers.ioDispatcher) {
        checkSubscriptionStatus(id)
    }
}
