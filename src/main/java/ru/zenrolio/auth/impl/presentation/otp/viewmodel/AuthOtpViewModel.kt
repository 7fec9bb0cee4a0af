/*
 * Runs a one-time-code entry screen: it publishes texts, enable flags, loading state and errors
 * through LiveData for the view to observe, and it handles code input, submission, resend and back
 * presses. Submission and resend call the repository on the IO dispatcher, then switch to the main
 * dispatcher to update LiveData or navigate. The view model is its own OtpTimer listener, so ticks
 * refresh the countdown text and the finish enables resend. args must be assigned before
 * setScreenData, startTimer, onCodeChanged or onBackPressed run, because they read it.
 */
package ru.zenrolio.auth.impl.presentation.otp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.auth.api.OtpTimer
import ru.zenrolio.auth.impl.R
import ru.zenrolio.auth.impl.domain.otp.AuthOtpInteractor
import ru.zenrolio.auth.impl.presentation.otp.model.AuthOtpScreenData
import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpArgs
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneArgs
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.R as RCommon
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.OtpAttemptsExceededError
import ru.zenrolio.network.core.OtpIncorrectError
import ru.zenrolio.network.core.OtpIsExpiredError
import ru.zenrolio.pdf.api.PdfArgs
import ru.zenrolio.resources.ResourcesProvider

class AuthOtpViewModel(
    val timer: OtpTimer,
    private val interactor: AuthOtpInteractor,
    private val resourcesProvider: ResourcesProvider,
    val navigation: NavigationDelegate,
    private val localization: LocalizationProvider,
    private val dispatchers: DispatchersContainer,
    private val metricsProvider: MetricsWrapperProvider,
) : ViewModel(), OtpTimer.OnTimerChangedListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var args: AuthOtpArgs

    val hintText = LiveDataCreator(MutableLiveData<AuthOtpScreenData>())
    val timerText = LiveDataCreator(MutableLiveData<String>())
    val resendText = LiveDataCreator(MutableLiveData<String>())
    val resendEnabled = LiveDataCreator(MutableLiveData(false))
    val resendSucceeded = LiveDataCreator(MutableLiveData(false))
    val submitEnabled = LiveDataCreator(MutableLiveData(false))
    val infoMessage = LiveDataCreator(MutableLiveData<Event<ErrorModel>>())
    val errorMessage = LiveDataCreator(MutableLiveData<String>())
    val loading = LiveDataCreator(MutableLiveData(false))

    val screenState = LiveDataCreator(MutableLiveData<Event<Boolean>>())


    /**
     * When the countdown ends, both texts are cleared and resend becomes available.
     */
    override fun onTimerFinished() {
        timerText.setValue("")
        resendText.setValue("")
        resendEnabled.setValue(true)
    }

    /**
     * The leading space is added to the time, so a tick of "00:42" is shown as " 00:42".
     */
    override fun onTimerTick(timeString: String) {
        resendText.setValue(resourcesProvider.getString(R.string.resend_code))
        timerText.setValue(" $timeString")
    }

    /**
     * Clears any earlier error and shows loading before the request starts, so the old message is
     * gone while the new one loads.
     */
    fun authOtp(code: String) {
        errorMessage.setValue("")
        loading.setValue(true)

        viewModelScope.launch(dispatchers.ioDispatcher) {
            // Any exception from the repository call or the metrics call ends up in onFailure,
            // where loading is turned off again.
            runCatching {
                interactor.authRepository.authOtp(code, true)
                metricsProvider.getFlag(resourcesProvider.getString(R.string.metrics_otp), false)
                // LiveData updates and navigation go back onto the main dispatcher.
                withContext(dispatchers.mainDispatcher) {
                    loading.setValue(false)
                    // Navigates to the PIN screen as a new root screen.
                    navigation.newRootScreen(AppScreen.AuthPinCode())
                }
            }
                .onFailure {
                    metricsProvider.getFlag(resourcesProvider.getString(R.string.metrics_otp_failure), false)
                    withContext(dispatchers.mainDispatcher) {
                        loading.setValue(false)

                        // Known OTP errors map to localized texts. Any other error shows its own
                        // message, and a null message falls back to unexpected_error.
                        errorMessage.setValue(when (it) {
                            is OtpIsExpiredError -> localization.getString(RCommon.string.auth_error_otp_expired)
                            is OtpAttemptsExceededError -> localization.getString(RCommon.string.auth_error_otp_exceeded)
                            is OtpIncorrectError -> localization.getString(RCommon.string.auth_error_otp_invalid)
                            else -> it.message ?: resourcesProvider.getString(R.string.unexpected_error)
                        })
                    }
                }
        }
    }

    fun resendOtp() {
        errorMessage.setValue("")
        // Resend is disabled at once, so a second tap cannot start another request while this one
        // runs.
        resendEnabled.setValue(false)

        viewModelScope.launch(dispatchers.ioDispatcher) {
            runCatching {
                val response = interactor.authRepository.resendOtp()
                withContext(dispatchers.mainDispatcher) {
                    resendSucceeded.setValue(true)
                    val countdownSeconds = response.countdown
                    // Cancels the running timer before starting one for the server's countdown,
                    // which is given in seconds, for example 60 becomes 60000 ms.
                    timer.cancelTimer()
                    timer.startTimer(countdownSeconds * 1000L, this@AuthOtpViewModel)
                }
            }.onFailure {
                withContext(dispatchers.mainDispatcher) {
                    errorMessage.setValue(it.message.orEmpty())
                    // Resend is enabled again after a failure so the user can retry.
                    resendEnabled.setValue(true)
                }
            }
        }
    }

    fun onBackPressed() {
        // Stops the timer so no more ticks arrive, then returns to the phone screen with the same
        // number filled in.
        timer.cancelTimer()
        navigation.newRootScreen(AppScreen.AuthPhone(AuthPhoneArgs(args.phoneNumber)))
    }

    /**
     * The code can be sent once it has as many digits as the server asked for.
     */
    fun onCodeChanged(code: String) {
        // Each edit clears the error. With args.length 6, the code "12345" keeps submit disabled
        // and "123456" enables it.
        errorMessage.setValue("")
        submitEnabled.setValue(code.length == args.length)
    }

    fun resetErrors() {
        errorMessage.setValue("")
    }

    fun setScreenData() {
        // Fills every static text at once, and codeLength tells the view how many digits to
        // expect.
        hintText.setValue(
            AuthOtpScreenData(
                title = localization.getString(R.string.auth_otp_title),
                subTitle = localization.getString(R.string.auth_otp_subtitle),
                changeNumber = localization.getString(R.string.auth_otp_change_number),
                phoneNumber = args.phoneNumber,
                smsHint = localization.getString(R.string.auth_otp_sms_hint),
                resendText = localization.getString(R.string.auth_otp_resend),
                newCodeWasSentText = localization.getString(R.string.auth_otp_new_code_was_sent),
                buttonContinueText = localization.getString(R.string.auth_otp_button_continue),
                codeLength = args.length
            )
        )
    }

    fun startTimer() {
        // args.countDown is in seconds, so 30 becomes 30000 ms, and this view model receives the
        // callbacks.
        timer.startTimer(args.countDown * 1000L, this)
    }

    fun onPdfViewRequested(url: String) {
        // Opens the PDF viewer for the given url.
        navigation.navigateTo(AppScreen.PdfViewer(PdfArgs(url)))
    }

    companion object
}
