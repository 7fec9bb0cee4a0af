/*
 * Looks up the banner-period flag from the metric provider, keyed by a string resource; the result
 * is not kept.
 */
package ru.zenrolio.schedule.impl.presentation.view

internal class ShowBannerFlagAction(
    private val viewModel: ScheduleViewModel,
) {
    suspend operator fun invoke() {
        val key = viewModel.resourcesProvider.getString(R.string.banner_period_id)
        viewModel.metricWrapperProvider.getFlag(key, false)
    }
}
