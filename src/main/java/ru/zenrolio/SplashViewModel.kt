/*
 * Runs the splash-screen startup work in viewModelScope and then emits a Unit event through
 * liveDataCreator. onLoadData records a one-time first-start flag in DataStore, loads
 * localizations, refreshes the config, and finally sends the event on the main dispatcher.
 */
package ru.zenrolio

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.resources.ResourcesProvider

class SplashViewModel(
    private val dataStore: DataStore<Preferences>,
    private val localizationProvider: LocalizationProvider,
    private val configProvider: ConfigProvider,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer,
    private val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    /**
     * Carries the Unit event that onLoadData sends after its startup steps; the value holds no
     * data.
     */
    val liveDataCreator = LiveDataCreator<Unit>(MutableLiveData())

    private suspend fun sendFirstStartMetric() {
        val key = booleanPreferencesKey("APP_STARTED")

        // If reading the stored preferences throws, the method returns without writing the key or
        // calling getFlag.
        val data = kotlin.runCatching { dataStore.data.first()[key] }.getOrElse { return }
        // A missing key reads as null, so only a stored true skips the write.
        if (data == true) return

        dataStore.edit { preferences ->
            preferences[key] = true
        }
        // Reached only while the key was still unset; the value returned by getFlag is not used.
        metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.firstAppStart), false)
    }

    fun onLoadData() {
        viewModelScope.launch {
            sendFirstStartMetric()
            // A failed step does not stop the splash from finishing
            try {
                localizationProvider.loadLocalizations()
            } catch (e: Exception) {
            }
            try {
                configProvider.refreshConfig()
            } catch (e: Exception) {
            }

            withContext(dispatchers.mainDispatcher) {
                liveDataCreator.sendEvent(Unit)
            }
        }
    }
}
