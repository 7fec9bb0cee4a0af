/*
 * Drives a bottom sheet that sends and checks a one-time SMS code. onLoadData and onResendClicked
 * look up the current user on the IO dispatcher, then call sendOtpCode on the main one.
 * sendOtpCode publishes a loading state, fetches the OTP model and, on success, fills in the
 * attempt count and starts a ResendCodeTimer that pushes a countdown into resendText once a
 * second. checkOtpCode submits the entered code and reports either success or an error message.
 * Every LiveData write happens on the main dispatcher, and screenState must be set by sendOtpCode
 * before any result handler copies it.
 */
package ru.zenrolio.scoring.impl.presentation.mobile_id

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.OpenapiFailedCheckOtpError
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.impl.domain.MobileIdInteractor
import ru.zenrolio.scoring.impl.presentation.mobile_id.model.MobileIdBottomSheetScreenData
import ru.zenrolio.scoring.impl.presentation.mobile_id.model.ResendTextInfo
import ru.zenrolio.text.core.extensions.maskDigits
import ru.zenrolio.text.core.formatter.MaskFormatter

/**
 * Delegates LocalizationProvider, so bare getString calls here and in ResendCodeTimer resolve
 * through localizationProvider, while the generic HTTP error text comes from resourcesProvider.
 */
class MobileIdBottomSheetViewModel(
	private val navigationDelegate: NavigationDelegate,
	private val localizationProvider: LocalizationProvider,
	private val resourcesProvider: ResourcesProvider,
	private val interactor: MobileIdInteractor,
	private val dispatchers: DispatchersContainer,
	private val authProvider: AuthProvider,
) : ViewModel(), LocalizationProvider by localizationProvider {

	val screenState = LiveDataCreator(MutableLiveData<MobileIdBottomSheetScreenData>())

	val resendText = LiveDataCreator(MutableLiveData<ResendTextInfo>())

	val otpCheckFinished = LiveDataCreator(MutableLiveData<Event<Unit>>())

	val errorMessage = LiveDataCreator(MutableLiveData<Event<String>>())

	val loading = LiveDataCreator(MutableLiveData<Event<Boolean>>())

	val checkOtpSuccess = LiveDataCreator(MutableLiveData<Event<Boolean>>())

	/**
	 * Holds the timer created by the latest successful sendOtpCode; each success assigns a new
	 * one.
	 */
	var resendTimer: CountDownTimer? = null

	fun sendOtpCode(phoneNumber: String, isCodeResendMode: Boolean) {
		val mobileIdBottomSheetScreenData = MobileIdBottomSheetScreenData(
			newCodeWasSentVisible = false,
			symbolsCount = 0,
			headerText = getString(R.string.title_confirmation),
			buttonText = getString(R.string.hint_sign_the_contract),
			smsCodeHint = getString(R.string.hint_enter_sms_code),
			resendCodeLabel = getString(R.string.hint_resend_sms_code),
			resendCodePrompt = getString(R.string.hint_change_pin),
			codeSentHint = getString(R.string.description_enter_sms_code),
			phoneNumber = MaskFormatter.format(
				phoneNumber,
				getString(R.string.pattern_your_phone_number).maskDigits(),
			),
			newCodeWasSentText = getString(R.string.toast_phone_number_changed),
			progressVisible = true,
			buttonEnabled = true,
		)
		screenState.value = mobileIdBottomSheetScreenData
		// Resets the error stream to an empty message before the new request starts.
		errorMessage.value = Event("")

		viewModelScope.launch(dispatchers.ioDispatcher) {
			runCatching {
				interactor.getOtpModel()
			}.openPinCodeOnUnauthorized(navigationDelegate)
				.onSuccess { otpModel ->
					withContext(dispatchers.mainDispatcher) {
						loading.value = Event(true)
						// The state is never null here because sendOtpCode set it before
						// launching; copy keeps all texts and changes only progress, the attempt
						// count and the new-code banner.
						screenState.value = requireNotNull(screenState.value).copy(
							progressVisible = false,
							symbolsCount = otpModel.remainingAttempts,
							newCodeWasSentVisible = isCodeResendMode,
						)
						// resultCode is used as seconds, so a value of 60 gives a 60_000 ms
						// countdown.
						resendTimer = ResendCodeTimer(otpModel.resultCode * 1000L, this@MobileIdBottomSheetViewModel)
						resendTimer?.start()
					}
				}
				.onFailure {
					withContext(dispatchers.mainDispatcher) {
						screenState.value = requireNotNull(screenState.value).copy(progressVisible = false)
						// Falls back to the generic HTTP error text when the throwable carries no
						// message.
						errorMessage.value =
							Event(it.message ?: resourcesProvider.getString(R.string.error_http))
					}
				}
		}
	}

	fun checkOtpCode(code: String) {
		viewModelScope.launch(dispatchers.ioDispatcher) {
			runCatching {
				interactor.submitOtpCode(code)
			}.openPinCodeOnUnauthorized(navigationDelegate)
				.onSuccess {
					withContext(dispatchers.mainDispatcher) {
						// Only success emits this; failure emits otpCheckFinished instead.
						checkOtpSuccess.value = Event(true)
					}
				}
				.onFailure {
					withContext(dispatchers.mainDispatcher) {
						otpCheckFinished.value = Event(Unit)
						// Expects sendOtpCode to have published a state first, otherwise
						// requireNotNull throws.
						screenState.value = requireNotNull(screenState.value).copy(progressVisible = false)
						// A failed-OTP API error shows the wrong-code text; any other error shows
						// its own message or the generic HTTP error.
						errorMessage.value = Event(
							when (it) {
								is OpenapiFailedCheckOtpError -> getString(R.string.code_is_wrong)
								else -> it.message ?: resourcesProvider.getString(R.string.error_http)
							}
						)
					}
				}
		}
	}

	private class ResendCodeTimer(
		totalTime: Long,
		private val viewModel: MobileIdBottomSheetViewModel,
	) : CountDownTimer(
		totalTime,
		1_000L,
	) {
		override fun onTick(millisUntilFinished: Long) {
			// Adds one second so the display rounds up: 64_500 ms left becomes 65_500, giving sec
			// 5, min 1 and the text "1:05".
			val mSec = millisUntilFinished + 1_000
			val sec = (mSec / 1000) % 60
			// Minutes wrap at 60, so no hour part is shown.
			val min = (mSec / (1000 * 60)) % 60
			val secString = if (sec < 10) {
				"0$sec"
			} else {
				"$sec"
			}

			val resendTextInfo = ResendTextInfo(
				resendText = viewModel.getString(R.string.hint_change_pin),
				resendTime = "$min:$secString",
			)
			viewModel.resendText.value = resendTextInfo
		}

		/**
		 * Restores the resend label and clears the countdown text once the time runs out.
		 */
		override fun onFinish() {
			val resendTextInfo = ResendTextInfo(
				resendText = viewModel.getString(R.string.hint_resend_sms_code),
				resendTime = "",
			)
			viewModel.resendText.value = resendTextInfo
		}

	}

	fun onLoadData() {
		viewModelScope.launch(dispatchers.ioDispatcher) {
			// A failure here is not reported; getOrNull turns it into null, and an empty phone
			// number is sent instead.
			val phoneNumber = runCatching {
				authProvider.getCurrentUser()
			}
			withContext(dispatchers.mainDispatcher) {
				// Switches to main so that the direct state writes in sendOtpCode run on the same
				// dispatcher as every other write here.
				sendOtpCode(phoneNumber.getOrNull() ?: "", false)
			}
		}
	}

	fun onResendClicked() {
		viewModelScope.launch(dispatchers.ioDispatcher) {
			val phoneNumber = runCatching {
				authProvider.getCurrentUser()
			}
			withContext(dispatchers.mainDispatcher) {
				// Same flow as onLoadData, but with the resend flag set so the new-code banner is
				// shown after success.
				sendOtpCode(phoneNumber.getOrNull() ?: "", true)
			}
		}
	}

}
