package ru.zenrolio.schedule.impl.domain

/**
 * Holds only the repository and exposes no members of its own.
 */
internal class SocialEngineeringInteractor(
    private val scheduleRepository: ScheduleRepository
)
