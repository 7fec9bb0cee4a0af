/*
 * Drives a PIN-or-biometric login screen. authPinBio shows progress, authenticates through the
 * interactor on the IO dispatcher, then switches to the main dispatcher for every LiveData write
 * and navigation call. On success it marks the session active and, in a second coroutine, reads
 * the scoring skip reason and stores the scoring status to choose between the scoring start page
 * and the payments tab. On failure it marks the session inactive and sorts the error into three
 * paths: back to phone login, an inline PIN error, or handleError. screenData carries the screen
 * state, while pinBioEvents carries PinBioScreenData requests to change input mode.
 */
package ru.zenrolio.auth.impl.presentation.pincode.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.auth.impl.R
import ru.zenrolio.auth.impl.domain.pincode.LoginWithPinCodeInteractor
import ru.zenrolio.auth.impl.extensions.authPhoneScreen
import ru.zenrolio.auth.impl.presentation.pincode.model.LoginWithPinCodeScreenData
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioMode
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioScreenData
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.SessionStateHolder
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.network.core.ClientUnauthorizedError
import ru.zenrolio.network.core.InvalidPinOrBioError
import ru.zenrolio.network.core.MaxAttemptsToEnterBioError
import ru.zenrolio.network.core.MaxAttemptsToEnterPinError
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.scoring.api.ScoringStartPageMode

/**
 * ViewModel of the PIN code login screen. Authenticates by PIN or biometric key and opens the next screen.
 */
internal class LoginWithPinCodeViewModel(
    val interactor: LoginWithPinCodeInteractor,
    val resources: ResourcesProvider,
    val localization: LocalizationProvider,
    val navigation: NavigationDelegate,
    private val dispatchers: DispatchersContainer,
    private val notifications: NotificationProvider,
    private val metrics: MetricsWrapperProvider,
    private val orders: OrdersProvider
) : ViewModel() {

    /**
     * Updated through copy on each change, so every update keeps the fields it does not name; for
     * example, hiding progress leaves errorText as it was.
     */
    val screenData = LiveDataCreator(MutableLiveData<LoginWithPinCodeScreenData>())
    val pinBioEvents = LiveDataCreator(MutableLiveData<Event<PinBioScreenData>>())

    /**
     * Catches every failure, so a missing push token or a failed notification request never turns
     * a successful login into a failure in authPinBio.
     */
    private suspend fun registerDeviceForNotifications() {
        runCatching {
            interactor.authRepository.getPushToken()?.let { notifications.getNotificationsFor(it) }
        }
    }

    fun authPinBio(pin: String?, bioKey: String?) {
        // Runs before the coroutine starts, so the previous error disappears and progress shows at
        // once; the success branch and all three failure branches hide progress again.
        screenData.value = screenData.value.copy(errorText = "", progressVisible = true)

        viewModelScope.launch(dispatchers.ioDispatcher) {
            runCatching {
                val authResult = interactor.authByPinBio(pin, bioKey)
                registerDeviceForNotifications()
                // Sits inside the runCatching after authByPinBio and device registration, so it is
                // reached only when authentication returned without throwing.
                metrics.getFlag(resources.getString(R.string.metrics_authorization_password_success), false)
                authResult
            }
                .onSuccess {
                    metrics.getFlag("lk_entered", false)
                    withContext(dispatchers.mainDispatcher) {
                        // Set before the scoring lookup starts, so the session counts as active
                        // while the destination screen is still being chosen.
                        SessionStateHolder.sessionActive = true
                        screenData.value = screenData.value.copy(progressVisible = false)
                        val scoringStatus = it.user.scoringStatus
                        // A separate coroutine on viewModelScope, so the outer coroutine ends here
                        // while the scoring lookup runs on IO and is cancelled with the ViewModel.
                        viewModelScope.launch(dispatchers.ioDispatcher) {
                            runCatching {
                                val scoringSkipReason = interactor.authRepository.getScoringSkipReason()
                                interactor.authRepository.saveScoringStatus(scoringStatus)
                                // Example: NOT_INITIATED with skip reason "skip" fails the check
                                // below and lands on the payments tab, while RESCORING_ALLOWED
                                // with any other reason opens the scoring start page.
                                scoringStatus to scoringSkipReason
                            }.onSuccess {
                                withContext(dispatchers.mainDispatcher) {
                                    // The scoring start page opens only for NOT_INITIATED or
                                    // RESCORING_ALLOWED when the stored skip reason is not "skip".
                                    // This branch does not run the pending deep-link commands.
                                    if (((it.first == ScoringStatus.NOT_INITIATED) || (it.first == ScoringStatus.RESCORING_ALLOWED)) && (it.second != "skip")) {
                                        navigation.newRootScreen(
                                            AppScreen.ActivatePartialPaymentStartPage(
                                                args = ScoringStartPageArgs(
                                                    mode = ScoringStartPageMode.SKIP
                                                )
                                            )
                                        )
                                    } else {
                                        withContext(dispatchers.mainDispatcher) {
                                            navigation.newRootScreen(
                                                AppScreen.BottomNavigation.forTab(tab = Tab.PAYMENTS)
                                            )
                                            // Runs only after the payments tab has become the new
                                            // root.
                                            navigation.executeDeepLinkPendingCommands()
                                        }
                                    }
                                }
                            }.onFailure {
                                // If reading the skip reason or saving the status throws, login
                                // still ends on the payments tab with pending deep-link commands
                                // run, as in the skip case.
                                withContext(dispatchers.mainDispatcher) {
                                    navigation.newRootScreen(AppScreen.BottomNavigation.forTab(Tab.PAYMENTS))
                                    navigation.executeDeepLinkPendingCommands()
                                }
                            }
                        }
                    }
                }.onFailure {
                    // Recorded for every failure kind, before the error type is told apart below.
                    metrics.getFlag(resources.getString(R.string.metrics_authorization_password_error), false)
                    withContext(dispatchers.mainDispatcher) {
                        SessionStateHolder.sessionActive = false
                    }
                    when (it) {
                        is ClientUnauthorizedError -> {
                            // Clears the stored session on the IO dispatcher before switching to
                            // main to leave for the phone login screen.
                            interactor.authRepository.clearSession(false)
                            withContext(dispatchers.mainDispatcher) {
                                screenData.value = screenData.value.copy(progressVisible = false)
                                navigation.newRootScreen(authPhoneScreen())
                            }
                        }
                        is InvalidPinOrBioError -> withContext(dispatchers.mainDispatcher) {
                            // A wrong PIN or biometric key keeps the user on this screen with a
                            // localized message and no logout.
                            screenData.value = screenData.value.copy(
                                progressVisible = false,
                                errorText = localization.getString(R.string.error_pin_bio)
                            )
                        }
                        else -> withContext(dispatchers.mainDispatcher) {
                            screenData.value = screenData.value.copy(progressVisible = false)
                            // Called inside the main-dispatcher context, so the LiveData writes
                            // and navigation in handleError run on the main thread.
                            handleError(it)
                        }
                    }
                }
        }
    }

    fun onForgotCodeConfirmClicked() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // The finally block opens the phone authorization screen even when logout throws. A
            // logout failure does not propagate further.
            try {
                interactor.logout()
            } catch (e: Exception) {
            } finally {
                withContext(dispatchers.mainDispatcher) {
                    navigation.newRootScreen(authPhoneScreen())
                }
            }
        }
    }

    /**
     * The biometric prompt was cancelled: the PIN pad stays the way in.
     */
    fun switchToPinCodeMode() {
        // Clears any error left by an earlier attempt and hides progress.
        screenData.value = screenData.value.copy(errorText = "", progressVisible = false)
    }

    private suspend fun handleError(throwable: Throwable) {
        // An error without a message leaves errorText unchanged, so the screen only stops showing
        // progress.
        when (throwable) {
            is MaxAttemptsToEnterPinError -> {
                // Logout failure is ignored, so too many PIN attempts always end on the phone
                // login screen.
                runCatching { interactor.logout() }
                navigation.newRootScreen(authPhoneScreen())
            }
            is MaxAttemptsToEnterBioError -> {
                // This local val shadows the screenData property only inside this branch; the else
                // branch below still writes the LiveData property.
                val screenData =
                    PinBioScreenData(
                        dialogTitle = "",
                        dialogDescription = "",
                        dialogNegativeButton = "",
                        pinBioMode = PinBioMode.PIN_CODE
                    )
                // Sent through pinBioEvents instead of screenData, so errorText and the progress
                // state stay unchanged.
                pinBioEvents.value = Event(screenData)
            }
            else -> throwable.message?.let { screenData.value = screenData.value.copy(errorText = it) }
        }
    }
}
