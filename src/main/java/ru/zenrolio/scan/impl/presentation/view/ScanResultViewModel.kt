/*
 * Turns the ScanResultArgs stored by initialize into screen content and handles the screen's
 * actions. loadScreenData picks an illustration and three localized strings by scanResultMode and
 * publishes them through screenData. onCloseClicked resets navigation to the payments tab, and
 * onOkClicked reuses it for one mode. initialize must run before loadScreenData or onOkClicked, or
 * both treat the arguments as missing.
 */
package ru.zenrolio.scan.impl.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.scan.R
import ru.zenrolio.scan.api.ScanResultArgs
import ru.zenrolio.scan.api.ScanResultMode
import ru.zenrolio.scan.impl.presentation.model.ScanResultScreenData

internal class ScanResultViewModel(
    private val localizationProvider: LocalizationProvider,
    val navigationDelegate: NavigationDelegate
) : ViewModel() {

    /**
     * Observed by the fragment. It holds the last built data and stays empty until loadScreenData
     * finds a mode.
     */
    val screenData = LiveDataCreator<ScanResultScreenData>(MutableLiveData())

    var arguments: ScanResultArgs? = null

    fun initialize(arguments: ScanResultArgs?) {
        this.arguments = arguments
    }

    fun loadScreenData() {
        // Null arguments or a null mode return early, so screenData is left unchanged.
        val scanResultMode = arguments?.scanResultMode ?: return

        // This when is used as a value and has no else branch, so each new ScanResultMode needs
        // its own case here.
        val data = when (scanResultMode) {
            ScanResultMode.UNABLE_TO_MAKE_PAYMENT_314 -> {
                ScanResultScreenData(
                    imageResource = R.drawable.il_scan_result_mode_success,
                    headerText = localizationProvider.getString(R.string.scan_result_mode_success_title),
                    descriptionText = localizationProvider.getString(R.string.scan_result_mode_success_description),
                    buttonText = localizationProvider.getString(R.string.scan_result_mode_success_action)
                )
            }

            ScanResultMode.QR_CODE_EXPIRED_326 -> {
                ScanResultScreenData(
                    imageResource = R.drawable.il_scan_result_mode_failed,
                    headerText = localizationProvider.getString(R.string.scan_result_mode_failed_title),
                    descriptionText = localizationProvider.getString(R.string.scan_result_mode_failed_description),
                    buttonText = localizationProvider.getString(R.string.scan_result_mode_failed_action)
                )
            }
        }

        screenData.setValue(data)
    }

    fun onCloseClicked() {
        // Replaces the navigation root with the bottom navigation opened on the payments tab,
        // instead of pushing a screen on top.
        navigationDelegate.newRootScreen(
            AppScreen.BottomNavigation.forTab(Tab.PAYMENTS)
        )
    }

    /**
     * Only 314 navigates away; 326 and missing arguments leave the screen open.
     */
    fun onOkClicked() {
        // The subject is nullable, so null gets its own branch beside both modes.
        when (arguments?.scanResultMode) {
            ScanResultMode.QR_CODE_EXPIRED_326 -> {
                // nothing
            }

            ScanResultMode.UNABLE_TO_MAKE_PAYMENT_314 -> {
                onCloseClicked()
            }

            null -> {
                // nothing
            }
        }
    }

    fun onFixAction() {
        // nothing
    }
}
