/*
 * Drives a bottom sheet where the user confirms a payment with a one-time code. requestOtp builds
 * the first screen state, asks the repository for a code and starts the countdown timer. The view
 * model itself listens to that timer, so ticks and the finish rewrite the shared screenData.
 * onOtpEnteredAndConfirmed sends the typed code. Failures from both calls go through
 * handleRequestError on the main dispatcher, which either shows an error text, restarts the timer,
 * or closes the sheet and opens a result screen.
 */
package ru.zenrolio.schedule.impl.presentation.view.social_engineering

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.auth.api.OtpTimer
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.ClientInfoRequestError
import ru.zenrolio.network.core.ErrorCode502
import ru.zenrolio.network.core.OtpAttemptsExceededError
import ru.zenrolio.network.core.OtpCodeNotSentError
import ru.zenrolio.network.core.OtpIncorrectError
import ru.zenrolio.network.core.OtpSendError312
import ru.zenrolio.network.core.OtpSentTooFastError
import ru.zenrolio.network.core.OtpSmsLimitExceededError
import ru.zenrolio.network.core.OtpVerificationFailedError
import ru.zenrolio.network.core.RequestError323
import ru.zenrolio.network.core.SocialEngineeringCacheError
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.schedule.api.SocialEngineeringBottomSheetArgs
import ru.zenrolio.schedule.impl.R
import ru.zenrolio.schedule.impl.domain.SocialEngineeringInteractor

/*
ViewModel для управления подтверждением оплаты через OTP (One-Time Password)
Он управляет таймером обратного отсчёта, отправкой запросов на получение OTP и подтверждением OTP,
а также отображением соответствующих данных на экране и навигацией по экранам результата.
*/
internal class SocialEngineeringViewModel(
    val otpTimer: OtpTimer,
    private val dispatchers: DispatchersContainer,
    private val localizationProvider: LocalizationProvider,
    private val authProvider: AuthProvider,
    private val interactor: SocialEngineeringInteractor,
    private val navigationDelegate: NavigationDelegate,
    private val metricWrapperProvider: MetricsWrapperProvider,
    private val resourcesProvider: ResourcesProvider,
) : ViewModel(), OtpTimer.OnTimerChangedListener {

    /**
     * Must be set before onOtpEnteredAndConfirmed, which supplies paymentId from it; while it is
     * null, entered codes are ignored.
     */
    var bottomSheetArgs: SocialEngineeringBottomSheetArgs? = null

    // Метрика запроса OTP отправляется только для первого запроса после подтверждения
    private var isFirstRequest = true

    /**
     * Stays null until requestOtp sets it. Every other update copies the current value, so timer
     * ticks or errors that arrive earlier leave it null.
     */
    val screenData = LiveDataCreator<SocialEngineeringScreenData?>(MutableLiveData())

    /**
     * Nothing in this class posts to this event.
     */
    val progressEvent = LiveDataCreator<Event<String>>(MutableLiveData())

    /**
     * Set together with resultEvent before navigating to a result screen, so the sheet can close
     * itself.
     */
    val closeEvent = LiveDataCreator<Event<Unit>>(MutableLiveData())

    val resultEvent = LiveDataCreator<Event<Unit>>(MutableLiveData())

    val otpConfirmedEvent = LiveDataCreator<Event<Unit>>(MutableLiveData())


    /**
     * The input view is not touched here, so it stays visible after expiry while the resend text
     * replaces the countdown.
     */
    override fun onTimerFinished() {
        screenData.setValue(
            screenData.getValue()?.copy(
                displayCountdown = false,
                displayResendText = true
            )
        )
    }

    /**
     * Each tick hides the progress and shows the input while the code is still valid.
     */
    override fun onTimerTick(timeString: String) {
        // The countdown line is the localized prefix, a space, then the timer's string, for
        // example "<prefix> 01:30".
        screenData.setValue(
            screenData.getValue()?.copy(
                countdownText = "${localizationProvider.getString(R.string.code_expires_time)} $timeString",
                displayCountdown = true,
                displayResendText = false,
                displayProgress = false,
                displayInputView = true
            )
        )
    }

    /**
     * Requests a new code for the given schedule list and payment and resets the screen state. It
     * can be called again for a resend; the timer restarts on each success.
     */
    fun requestOtp(scheduleListId: Long, paymentId: String) {
        viewModelScope.launch {
            // With no current user the phone is empty and the title ends with just the space.
            val currentPhone = authProvider.getCurrentUser() ?: ""
            var localizedPhone = currentPhone

            // Номер из 10 цифр форматируется в вид: +7 (000) 000-00-00
            if (localizedPhone.length == 10) {
                // For example, "9001234567" becomes "+7 (900) 123-45-67". Any exception falls back
                // to the unformatted number.
                try {
                    localizedPhone = buildString {
                        append("+7 (")
                        append(currentPhone.take(3))
                        append(") ")
                        append(currentPhone.drop(3).take(3))
                        append("-")
                        append(currentPhone.drop(6).take(2))
                        append("-")
                        append(currentPhone.drop(8).take(2))
                    }
                } catch (_: Exception) {
                    localizedPhone = currentPhone
                }
            }

            val initialTitle =
                "${localizationProvider.getString(R.string.did_not_receive_confirmation_code)} $localizedPhone"

            // The initial state hides the countdown, resend text and input; the first timer tick
            // shows the input.
            withContext(dispatchers.mainDispatcher) {
                screenData.setValue(
                    SocialEngineeringScreenData(
                        descriptionText = initialTitle,
                        formattedPhone = localizedPhone,
                        countdownText = "",
                        resendText = localizationProvider.getString(R.string.send_again),
                        displayCountdown = false,
                        displayResendText = false,
                        errorText = "",
                        displayError = true,
                        displayProgress = false,
                        displayInputView = false
                    )
                )
            }

            // The repository result is reduced to its countdown in seconds, which becomes the
            // timer length.
            runCatching {
                interactor.scheduleRepository.requestOtp(scheduleListId, paymentId).countdown
            }.onSuccess { countdownSeconds ->
                if (isFirstRequest) {
                    // Runs only on the first successful request since creation or since the last
                    // confirmed code. Later resends skip it until a confirmation resets the flag.
                    metricWrapperProvider.getFlag(
                        resourcesProvider.getString(R.string.flag_arround_request_otp),
                        false
                    )
                    isFirstRequest = false
                }
                withContext(dispatchers.mainDispatcher) {
                    // Any running countdown is cancelled before the new one starts, so a resend
                    // does not leave two timers calling back into this listener.
                    otpTimer.cancelTimer()
                    // Seconds are converted to milliseconds; a countdown of 120 starts a 120000 ms
                    // timer.
                    otpTimer.startTimer(countdownSeconds * 1000L, this@SocialEngineeringViewModel)
                }
            }.openPinCodeOnUnauthorized(navigationDelegate)
                .onFailure { error ->
                    withContext(dispatchers.mainDispatcher) {
                        // Errors are handled on the main dispatcher because handleRequestError
                        // writes LiveData values and navigates.
                        handleRequestError(error)
                    }
                }
        }
    }

    /**
     * Confirms the typed code for the payment in bottomSheetArgs. An empty code, or missing args,
     * does nothing and shows no error.
     */
    fun onOtpEnteredAndConfirmed(otpCode: String) {
        bottomSheetArgs?.let { arguments ->
            viewModelScope.launch {
                if (otpCode.isNotEmpty()) {
                    runCatching {
                        // This getFlag call runs inside runCatching before confirmOtp, so an
                        // exception from it is reported like a confirmation failure.
                        metricWrapperProvider.getFlag(
                            resourcesProvider.getString(R.string.flag_arround_confirm_otp),
                            false
                        )
                        interactor.scheduleRepository.confirmOtp(otpCode, arguments.paymentId)
                    }.onSuccess {
                        // Resetting the flag makes the next requestOtp run its first-request
                        // getFlag call again.
                        isFirstRequest = true
                        metricWrapperProvider.getFlag(
                            resourcesProvider.getString(R.string.flag_around_confirm_computer),
                            false
                        )
                        withContext(dispatchers.mainDispatcher) {
                            // Confirmation success is only signalled here; the observer decides
                            // what happens next.
                            otpConfirmedEvent.setValue(Event(Unit))
                        }
                    }.openPinCodeOnUnauthorized(navigationDelegate)
                        .onFailure { error ->
                            withContext(dispatchers.mainDispatcher) {
                                handleRequestError(error)
                            }
                        }
                }
            }
        }
    }

    /**
     * Maps a failure from either request to one of four outcomes: an inline error text, a
     * restarted countdown, or one of two result screens. Callers run it on the main dispatcher.
     */
    private fun handleRequestError(error: Throwable) {
        when (error) {
            is OtpIncorrectError -> {
                // An incorrect code shows the server's message.
                screenData.setValue(
                    screenData.getValue()?.copy(
                        errorText = error.message.orEmpty(),
                        displayError = true
                    )
                )
            }

            is OtpAttemptsExceededError -> {
                // Attempts exhausted keeps the sheet open and shows a fixed localized message
                // instead of the server text.
                screenData.setValue(
                    screenData.getValue()?.copy(
                        errorText = localizationProvider.getString(R.string.number_attempts_has_expired),
                        displayError = true
                    )
                )
            }

            is ErrorCode502 -> {
                // A 502 response is shown inline with a fixed localized message.
                screenData.setValue(
                    screenData.getValue()?.copy(
                        errorText = localizationProvider.getString(R.string.request_stoped_working),
                        displayError = true
                    )
                )
            }

            is OtpCodeNotSentError, is OtpSendError312, is ClientInfoRequestError, is RequestError323,
            is OtpVerificationFailedError, is SocialEngineeringCacheError,
                -> {
                // These six errors end the flow. The sheet is closed and a payment error screen is
                // opened, whose buttons both lead back to the payment.
                closeEvent.setValue(Event(Unit))
                resultEvent.setValue(Event(Unit))
                navigationDelegate.navigateTo(
                    AppScreen.ResultNew(
                        ResultNewArgs(
                            resultContentIcon = ResultContentIcon.ERROR,
                            title = localizationProvider.getString(R.string.payment_error),
                            description = null,
                            buttonText = localizationProvider.getString(R.string.fill_payment_again),
                            buttonAction = ResultButtonAction.PAYMENT,
                            closeButtonAction = ResultButtonAction.PAYMENT,
                        )
                    )
                )
            }

            is OtpSmsLimitExceededError -> {
                // Same close-and-navigate path as above, but with the create-payment title and
                // button text.
                closeEvent.setValue(Event(Unit))
                resultEvent.setValue(Event(Unit))
                navigationDelegate.navigateTo(
                    AppScreen.ResultNew(
                        ResultNewArgs(
                            resultContentIcon = ResultContentIcon.ERROR,
                            title = localizationProvider.getString(R.string.create_payment_error),
                            description = null,
                            buttonText = localizationProvider.getString(R.string.create_payment_again),
                            buttonAction = ResultButtonAction.PAYMENT,
                            closeButtonAction = ResultButtonAction.PAYMENT,
                        )
                    )
                )
            }

            is OtpSentTooFastError -> {
                // The server's countdown is used when present, otherwise 60 seconds; for example,
                // 30 gives 30000 ms. The timer's ticks then show the countdown and input again.
                val retryMillis = (error.countdown ?: 60) * 1000L
                otpTimer.cancelTimer()
                otpTimer.startTimer(retryMillis, this)
            }

            else -> {
                // Any other error shows its message inline; a null message becomes an empty text.
                screenData.setValue(
                    screenData.getValue()?.copy(
                        errorText = error.message.orEmpty(),
                        displayError = true
                    )
                )
            }
        }
    }

    companion object
}
