/*
 * Builds a "name: isActive" label; with no subscription it reads "default_schedule: null".
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.scan.api.ScheduleListModel

val subscriptionStatusLabel
    get() = { it: ScheduleListModel ->
        val text = it.subscriptionModel?.name ?: "default_schedule"
        "$text: ${it.subscriptionModel?.isActive}"
    }
