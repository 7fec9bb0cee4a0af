/*
 * Ends loading like a successful load, but shows the error message in the banner instead.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.mvvm.core.sendEvent

internal fun PaymentsViewModel.showLoadError(it: Throwable) {
    dataLoading.sendEvent(false)
    screenState.sendEvent(false)
    // An error without a message leaves the banner unchanged.
    it.message?.let { bannerState.sendEvent(it) }
}
