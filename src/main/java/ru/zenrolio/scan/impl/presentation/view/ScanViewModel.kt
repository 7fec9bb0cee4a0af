package ru.zenrolio.scan.impl.presentation.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider

class ScanViewModel(
    private val navigationDelegate: NavigationDelegate,
    private val metricsWrapperProvider: MetricsWrapperProvider,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer
) : ViewModel() {

    /**
     * Each result launches its flag read in viewModelScope, so it is cancelled when the view model
     * is cleared. Success and failure use different string resource ids.
     */
    fun onQrScanned(isSuccess: Boolean) {
        if (isSuccess) {
            viewModelScope.launch {
                metricsWrapperProvider.getFlag(resourcesProvider.getString(2132017927), false)
            }
        } else {
            viewModelScope.launch {
                metricsWrapperProvider.getFlag(resourcesProvider.getString(2132017926), false)
            }
        }
    }
}
