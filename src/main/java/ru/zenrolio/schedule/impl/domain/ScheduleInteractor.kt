package ru.zenrolio.schedule.impl.domain

import ru.zenrolio.scan.api.ScanProvider
import ru.zenrolio.schedule.impl.data.repository.model.CheckPaymentStatusModel

/**
 * scanProvider and the repository are public so callers can reach them.
 */
internal class ScheduleInteractor(
    val scheduleRepository: ScheduleRepository,
    val scanProvider: ScanProvider,
) {

    suspend fun checkPaymentStatus(paymentId: String): CheckPaymentStatusModel =
        scheduleRepository.checkPaymentStatus(paymentId)
}
