/*
 * Builds the settings screen state. It reads the push notification flag on the IO dispatcher and
 * wraps it in a single switch row with localized texts. The finished data is then published into
 * liveDataCreator on the main dispatcher. Each call starts a new load, and the latest one to
 * finish sets the data shown.
 */
package ru.zenrolio.more.impl.presentation.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.more.impl.R
import ru.zenrolio.more.impl.presentation.delegates.SettingItemRow
import ru.zenrolio.mvvm.core.setValue

fun SettingsViewModel.onLoadData() {
    viewModelScope.launch(dispatchers.ioDispatcher) {
        val isPushEnabled = moreInteractor.isPushNotificationsEnabled()

        val rows = mutableListOf<SettingItemRow>().apply {

            val pushNotificationsData = SettingItemRow.Data(
                text = localizationProvider.getString(R.string.settings_screen_push_notifications),
                isPushEnabled = isPushEnabled,
                onSwitchChangedCallback = SettingsViewModelCreatePushNotificationsRow(this@onLoadData)
            )
            val pushNotificationsRow = SettingItemRow(pushNotificationsData.hashCode(), pushNotificationsData)
            add(pushNotificationsRow)
        }

        val data = SettingsScreenData(
            rows = rows,
            titleToolbar = localizationProvider.getString(R.string.settings_screen_title),
            titleButton = localizationProvider.getString(R.string.settings_screen_title_button)
        )

        // Publishing happens on the main dispatcher, so observers get the data from the main
        // thread, not the IO dispatcher.
        withContext(dispatchers.mainDispatcher) {
            liveDataCreator.setValue(data)
        }
    }
}
