/*
 * Keeps one lazily built schedule component per process. The first call's dependencies are used,
 * and later calls return the cached component and ignore their argument.
 */
package ru.zenrolio.schedule.impl.di

import ru.zenrolio.schedule.api.ScheduleDeps

internal object ScheduleComponentHolder {
    private var component: ScheduleComponent? = null

    fun getOrCreateComponent(
        scheduleDeps: ScheduleDeps
    ): ScheduleComponent {
        return component ?: DaggerScheduleComponent
            .ScheduleComponentImpl(scheduleDeps)
            .also { component = it }
    }
}
