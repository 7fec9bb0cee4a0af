/*
 * Reads a resource-named flag from the metric wrapper, defaulting to false, and ignores the
 * result.
 */
package ru.zenrolio.schedule.impl.presentation.view

internal class ButtonPayClickedGetFlag(
    private val model: ScheduleViewModel
) {

    suspend operator fun invoke() {
        model.metricWrapperProvider.getFlag(
            model.resourcesProvider.getString(R.string.flag_pay_flag),
            false
        )
    }
}
