/*
 * Reports a settings screen view: it fetches the limit on the IO dispatcher and sends it as the
 * event's only parameter, "limit", under a name taken from string resources.
 */
package ru.zenrolio.more.impl.presentation.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zenrolio.more.impl.R

fun SettingsViewModel.sendMetric() {
    viewModelScope.launch(dispatchers.ioDispatcher) {
        val limit = moreInteractor.getLimit()
        metricsWrapperProvider.sendEventWithParams(
            resourcesProvider.getString(R.string.screen_settings_view),
            mutableMapOf("limit" to limit),
            false
        )
    }
}
