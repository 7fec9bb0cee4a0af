/*
 * Gives a schedule's subscription name, or "default_schedule" when that lookup yields null.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.scan.api.ScheduleListModel

internal val subscriptionNameOrDefault
    get() = { it: ScheduleListModel ->
        it.subscriptionModel?.name ?: "default_schedule"
    }
