/*
 * Drives the PIN-code login screen: it publishes labels, dialogs, loading state and errors through
 * LiveData holders, and navigates once authentication finishes. authPinBio is the core path. On
 * the IO dispatcher it authenticates by PIN and an optional biometric key, stores the result,
 * registers for push and accepts the agreement. It then returns to the main dispatcher to pick the
 * next root screen. pinCode and bioKey hold the entries between input and confirmation, and
 * resetPin clears both together.
 */
package ru.zenrolio.auth.impl.presentation.pincode.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.auth.impl.R
import ru.zenrolio.auth.impl.domain.pincode.AuthPinCodeInteractor
import ru.zenrolio.auth.impl.extensions.authPhoneScreen
import ru.zenrolio.auth.impl.presentation.pincode.model.AuthPinCodeScreenData
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioMode
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioScreenData
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.SessionStateHolder
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.scoring.api.ScoringStartPageMode
import ru.cylevik.auth.bio.api.AuthBioProvider

class AuthPinCodeViewModel(
    private val authPinCodeInteractor: AuthPinCodeInteractor,
    private val navigationDelegate: NavigationDelegate,
    private val resourcesProvider: ResourcesProvider,
    private val localizationProvider: LocalizationProvider,
    private val authBioProvider: AuthBioProvider,
    private val dispatchers: DispatchersContainer,
    private val notificationProvider: NotificationProvider,
    private val metricWrapperProvider: MetricsWrapperProvider,
    private val ordersProvider: OrdersProvider
) : ViewModel() {

    /**
     * Receives the label set built by createScreenData, either plain or with the confirmation
     * texts swapped in.
     */
    val resultLiveData = LiveDataCreator(MutableLiveData<AuthPinCodeScreenData>())
    /**
     * Typed as Any because resetPin only posts Unit here as a bare signal.
     */
    val stateLiveData = LiveDataCreator(MutableLiveData<Any>())
    val navigationLiveData = LiveDataCreator(MutableLiveData<Event<ErrorModel>>())
    val errorMessage = LiveDataCreator(MutableLiveData<String>())
    val loading = LiveDataCreator(MutableLiveData<Boolean>())
    val hintLiveData = LiveDataCreator(MutableLiveData<Event<PinBioScreenData>>())
    val screenDataLiveData = LiveDataCreator(MutableLiveData<Event<Unit>>())

    /**
     * Assigned from outside this class; resetPin clears it together with bioKey.
     */
    var pinCode: String = ""

    var bioKey: String = ""

    /**
     * A getter, so the provider is asked again on every read rather than cached.
     */
    val isBioAvailable: Boolean
        get() = authBioProvider.isAvailable()

    /**
     * Hides the spinner and shows the throwable's message on the main dispatcher; a null message
     * becomes an empty string.
     */
    private suspend fun doOnError(throwable: Throwable) {
        withContext(dispatchers.mainDispatcher) {
            loading.setValue(false)
            errorMessage.setValue(throwable.message.orEmpty())
        }
    }

    fun authPinBio(pin: String, bioKey: String?) {
        // The spinner is raised before the coroutine starts; the failure, unauthorized and success
        // branches each lower it again.
        loading.setValue(true)

        viewModelScope.launch(dispatchers.ioDispatcher) {
            // Any throw from authentication, the two saves, the metric flag or the skip-status
            // read lands in getOrElse and ends the coroutine. The authorized flag and the scoring
            // status are saved even when authorized is false.
            runCatching {
                val authResult = authPinCodeInteractor.authRepository.authByPinAndBio(pin, bioKey)
                authPinCodeInteractor.authRepository.saveAuthorized(authorized = authResult.authorized)
                authPinCodeInteractor.authRepository.saveScoringStatus(authResult.user.scoringStatus)
                // This runs before the authorized check, so registration is also attempted for
                // unauthorized results.
                registerDeviceForNotifications()
                if (authResult.authorized) {
                    metricWrapperProvider.getFlag(
                        resourcesProvider.getString(R.string.biometry_user_is_authenticated),
                        false
                    )
                }
                val statusSkip = authPinCodeInteractor.authRepository.getScoringSkipStatus()
                authResult to statusSkip
            }.getOrElse {
                doOnError(it)
                return@launch
            }.let { (model, statusSkip) ->
                metricWrapperProvider.getFlag("biometry_setted", false)
                // A rejected login shows no error message; the stack is simply reset to the phone
                // screen.
                if (!model.authorized) {
                    withContext(dispatchers.mainDispatcher) {
                        loading.setValue(false)
                        navigationDelegate.newRootScreen(authPhoneScreen())
                    }
                    return@launch
                }
                // The agreement is accepted only for authorized users. If it fails, the session is
                // not marked active and no navigation happens.
                runCatching {
                    authPinCodeInteractor.authAgreement(true)
                }.onFailure {
                    doOnError(it)
                    return@launch
                }
                metricWrapperProvider.getFlag("lk_entered", false)
                withContext(dispatchers.mainDispatcher) {
                    // The new customer's session is active from here on, as after a PIN login.
                    SessionStateHolder.sessionActive = true
                    loading.setValue(false)
                    // The scoring start page opens only when the status still allows scoring and
                    // the stored skip status is not "skip". For example, RESCORING_ALLOWED with
                    // "skip" goes to the payments tab, as does any other scoring status.
                    if ((model.user.scoringStatus == ScoringStatus.NOT_INITIATED || model.user.scoringStatus == ScoringStatus.RESCORING_ALLOWED) && statusSkip != "skip") {
                        navigationDelegate.newRootScreen(
                            AppScreen.ActivatePartialPaymentStartPage(
                                ScoringStartPageArgs(
                                    mode = ScoringStartPageMode.SKIP
                                )
                            )
                        )
                    } else {
                        navigationDelegate.newRootScreen(
                            AppScreen.BottomNavigation.forTab(Tab.PAYMENTS)
                        )
                        // The commands queued by addDeepLinkToPendingQueue run only on the
                        // payments branch, not after the scoring page.
                        navigationDelegate.executeDeepLinkPendingCommands()
                    }
                }
            }
        }
    }

    private suspend fun registerDeviceForNotifications() {
        // Failures are swallowed here so a push problem never aborts the login; a null token skips
        // registration.
        runCatching {
            val pushToken = authPinCodeInteractor.authRepository.getPushToken()
            if (pushToken != null) {
                notificationProvider.getNotificationsFor(pushToken)
            }
        }
    }

    fun createScreenData(): AuthPinCodeScreenData {
        val topText = localizationProvider.getString(R.string.pl_auth_pin_screen_top_text)
        val title = localizationProvider.getString(R.string.pl_auth_pin_screen_title)
        return AuthPinCodeScreenData(topText, title)
    }

    fun showInputLabel() {
        // Leaves changePinLabelText at whatever value the model itself provides.
        resultLiveData.setValue(createScreenData())
    }

    fun showConfirmLabel() {
        // Reuses the top text from createScreenData and swaps in the confirm title plus a
        // change-PIN label.
        resultLiveData.setValue(
            createScreenData().copy(
                title = localizationProvider.getString(R.string.auth_pin_screen_confirm),
                changePinLabelText = localizationProvider.getString(R.string.auth_pin_screen_change)
            )
        )
    }

    /**
     * The confirmation did not match: both entries start over.
     */
    fun resetPin() {
        pinCode = ""
        bioKey = ""
        stateLiveData.setValue(Unit)
    }

    /**
     * Offers the fingerprint before the PIN is saved.
     */
    fun showEncryptBioDialog() {
        screenDataLiveData.setValue(Event(Unit))
    }

    fun showEncryptFingerDialog() {
        // Tagged BIO_KEY; the negative button lets the user fall back to entering the PIN.
        hintLiveData.setValue(
            Event(
                PinBioScreenData(
                    dialogTitle = resourcesProvider.getString(R.string.biometric_prompt_title),
                    dialogDescription = resourcesProvider.getString(R.string.biometric_prompt_description),
                    dialogNegativeButton = resourcesProvider.getString(R.string.button_auth_by_pincode),
                    pinBioMode = PinBioMode.BIO_KEY
                )
            )
        )
    }

    fun exit() {
        // Same destination as a rejected login in authPinBio.
        navigationDelegate.newRootScreen(authPhoneScreen())
    }

    companion object
}
