/*
 * Clears the loading and screen-state flags, then publishes screen data built from the session;
 * loadData calls it on the main dispatcher.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.payments.api.model.business.SessionModel

internal suspend fun PaymentsViewModel.loadScreenDataForSession(session: SessionModel) {
    dataLoading.sendEvent(false)
    screenState.sendEvent(false)
    screenData.setValue(createScreenData(session))
}
