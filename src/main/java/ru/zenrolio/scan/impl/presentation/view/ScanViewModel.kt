package ru.zenrolio.scan.impl.presentation.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scan.R
import ru.zenrolio.scan.api.ScanLoadingArgs

class ScanViewModel(
    private val navigationDelegate: NavigationDelegate,
    private val metricsWrapperProvider: MetricsWrapperProvider,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer
) : ViewModel() {

    /**
     * Each result launches its flag read in viewModelScope, so it is cancelled when the view model
     * is cleared. Success and failure use different string resource ids; a scanned code goes on to
     * the loading screen.
     */
    fun onQrScanned(qrCode: String?) {
        if (qrCode != null) {
            viewModelScope.launch {
                metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.flag_qr_scan_succeeded), false)
            }
            navigationDelegate.navigateTo(AppScreen.ScanLoading(ScanLoadingArgs(qrLink = qrCode, isFromDeeplink = false)))
        } else {
            viewModelScope.launch {
                metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.flag_qr_scan_failed), false)
            }
        }
    }
}
