package ru.zenrolio.schedule.impl.domain

import ru.zenrolio.scan.api.ScanProvider

/**
 * scanProvider is public so callers can reach it; the repository stays private.
 */
internal class ScheduleInteractor(
    private val scheduleRepository: ScheduleRepository,
    val scanProvider: ScanProvider,
)
