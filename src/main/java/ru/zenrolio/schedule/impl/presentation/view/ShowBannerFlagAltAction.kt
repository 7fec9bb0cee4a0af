/*
 * Same lookup as ShowBannerFlagAction, but under the alternate banner-period key resource.
 */
package ru.zenrolio.schedule.impl.presentation.view

internal class ShowBannerFlagAltAction(
    private val viewModel: ScheduleViewModel,
) {
    suspend operator fun invoke() {
        val key = viewModel.resourcesProvider.getString(R.string.banner_period_id_alt)
        viewModel.metricWrapperProvider.getFlag(key, false)
    }
}
