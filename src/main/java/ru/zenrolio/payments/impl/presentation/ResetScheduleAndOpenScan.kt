package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.schedule.api.ScheduleObject

/**
 * Сбрасывает флаг в сохранённых аргументах расписания и открывает экран сканирования.
 */
internal fun PaymentsViewModel.resetScheduleAndOpenScan() {
    // Stored args that are null stay null. The flag is cleared before the scan screen opens.
    ScheduleObject.scheduleArgs = ScheduleObject.scheduleArgs?.copy(needUpdatePaymentId = false)
    navigationDelegate.navigateTo(AppScreen.Scan())
}
