/*
 * Reports the banner-period metric event with one parameter; the event name and parameter key come
 * from string resources, and the parameter value is fixed.
 */
package ru.zenrolio.schedule.impl.presentation.view

internal class ShowBannerEventAction(
    private val viewModel: ScheduleViewModel,
) {
    suspend operator fun invoke() {
        val event = viewModel.resourcesProvider.getString(R.string.banner_period_event)
        val keyExperiment = viewModel.resourcesProvider.getString(R.string.flag_experiment_active)
        val param = mapOf(keyExperiment to "oplata_chastyami")
        viewModel.metricWrapperProvider.sendEventWithParams(event, param, false)
    }
}
