package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.scan.api.ScheduleListModel

val subscriptionStatusLabel
    get() = { it: ScheduleListModel ->
        val text = it.subscription?.name ?: "default_schedule"
        "$text: ${it.subscription?.isActive}"
    }
