/*
 * Sends a metrics event named by a string resource, carrying one parameter whose key comes from
 * resources and whose value is a fixed literal.
 */
package ru.zenrolio.schedule.impl.presentation.view

internal class ButtonPayClickedSendEvent(
    private val model: ScheduleViewModel
) {

    suspend operator fun invoke() {
        val flagName = model.resourcesProvider.getString(R.string.event_flag_name)
        val paramChastyamiPay = model.resourcesProvider.getString(R.string.param_chastyami_pay)
        model.metricWrapperProvider.sendEventWithParams(
            flagName,
            mapOf(paramChastyamiPay to "oplata_chastyami"),
            false
        )
    }
}
