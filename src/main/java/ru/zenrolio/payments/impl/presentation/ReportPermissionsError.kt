/*
 * Shows a failure's message in the banner; failures without a message are dropped.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.mvvm.core.sendEvent

internal suspend fun PaymentsViewModel.reportPermissionsError(e: Throwable) {
    e.message?.let { bannerState.sendEvent(it) }
}
