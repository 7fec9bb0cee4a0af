/*
 * Sends the schedule-choice analytics event, with keys and values read from string resources.
 */
package ru.zenrolio.schedule.impl.presentation.view

internal suspend fun ScheduleViewModel.sendMetric(
    isTrial: Boolean?,
    idScheduleList: Number,
) {
    val name = resourcesProvider.getString(R.string.scheduleChooseEvent)
    // A null isTrial is sent as the text "null".
    val param = mapOf(
        resourcesProvider.getString(R.string.userAction) to
            resourcesProvider.getString(R.string.scheduleChooseEntered),
        resourcesProvider.getString(R.string.scheduleChooseIsTrial) to isTrial.toString(),
        resourcesProvider.getString(R.string.scheduleChooseWhatUserReally) to when (idScheduleList) {
            // The when matches by equals against Int, so only an Int 1 or -1 gets a label, while
            // 1L gets "".
            1 -> resourcesProvider.getString(R.string.scheduleChooseOneSub)
            -1 -> resourcesProvider.getString(R.string.scheduleChooseTwoSub)
            else -> ""
        },
    )
    metricWrapperProvider.sendEventWithParams(name, param, false)
}
