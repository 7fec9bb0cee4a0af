/*
 * Drives the screen shown while camera access is off: loadData fills in its texts, and
 * onCameraPermissionsGranted chooses where to go once the permission is granted. Both methods work
 * on the IO dispatcher and switch to the main dispatcher before touching LiveData or navigation.
 * If the interactor reports overdue mode, a red blocking result screen opens. Otherwise the
 * navigation root becomes the payments tab with the scan screen above it. Failures in that flow
 * reach the view through the errorMessage event stream.
 */
package ru.zenrolio.scan.impl.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor
import ru.zenrolio.scan.impl.presentation.model.CameraIsTurnedOffNotificationScreenData
import ru.zenrolio.schedule.api.ScheduleObject

internal class CameraIsTurnedOffNotificationViewModel(
    private val scanLoadingInteractor: ScanLoadingInteractor,
    private val dispatchers: DispatchersContainer,
    private val localizationProvider: LocalizationProvider,
    val navigationDelegate: NavigationDelegate,
) : ViewModel() {

    /**
     * Holds the header, description and button text that loadData builds, so observers get nothing
     * until loadData has finished.
     */
    val screenData = LiveDataCreator<CameraIsTurnedOffNotificationScreenData>(MutableLiveData())
    val loadingState = LiveDataCreator<Unit>(MutableLiveData())
    val actionState = LiveDataCreator<Unit>(MutableLiveData())
    /**
     * One-shot events carrying the message of a failure caught in onCameraPermissionsGranted.
     */
    val errorMessage = LiveDataCreator<String>(MutableLiveData())

    fun onCameraPermissionsGranted() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            runCatching {
                // Comparing with true means a null answer is handled like false, so the scan path
                // is taken.
                if (scanLoadingInteractor.isOverdueEnabled() == true) {
                    withContext(dispatchers.mainDispatcher) {
                        val args = ResultArgs(
                            ResultColor.RED,
                            ResultContentIcon.BLOCKED,
                            headerText = localizationProvider.getString(R.string.title_overdue_banner),
                            contentText = localizationProvider.getString(R.string.err_override_scan),
                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                            buttonText = localizationProvider.getString(R.string.btn_to_overdue),
                            buttonAction = ResultButtonAction.ORDERS,
                        )
                        navigationDelegate.navigateTo(AppScreen.Result(args))
                    }
                } else {
                    withContext(dispatchers.mainDispatcher) {
                        // The safe call leaves scheduleArgs null if it was null; otherwise it gets
                        // a copy with needUpdatePaymentId set to false before scanning opens.
                        ScheduleObject.scheduleArgs = ScheduleObject.scheduleArgs?.copy(needUpdatePaymentId = false)
                        // The payments tab is passed first and Scan second, so Scan opens on top
                        // of the tab in the new chain.
                        navigationDelegate.newRootChain(
                            AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                            AppScreen.Scan(),
                        )
                    }
                }
            }.onFailure { e ->
                withContext(dispatchers.mainDispatcher) {
                    // A failure whose message is null sends no event.
                    e.message?.let(errorMessage::sendEvent)
                }
            }
        }
    }

    fun loadData() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            val data = CameraIsTurnedOffNotificationScreenData(
                localizationProvider.getString(R.string.text_scan_not_allowed_header),
                localizationProvider.getString(R.string.text_scan_not_allowed_description),
                localizationProvider.getString(R.string.btn_turn_on_camera),
            )
            // The data is built off the main thread, then published from the main dispatcher.
            withContext(dispatchers.mainDispatcher) {
                screenData setValue data
            }
        }
    }
}
