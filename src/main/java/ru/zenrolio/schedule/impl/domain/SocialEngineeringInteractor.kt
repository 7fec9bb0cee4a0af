/*
 * Holds a ScheduleRepository in a public property and declares no methods.
 */
package ru.zenrolio.schedule.impl.domain

internal class SocialEngineeringInteractor(
    val scheduleRepository: ScheduleRepository
)
