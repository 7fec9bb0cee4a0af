/*
 * Holds one mutable, process-wide ScheduleArgs slot that stays null until something assigns it.
 */
package ru.zenrolio.schedule.api

object ScheduleObject {
    @JvmField
    var scheduleArgs: ScheduleArgs? = null
}
