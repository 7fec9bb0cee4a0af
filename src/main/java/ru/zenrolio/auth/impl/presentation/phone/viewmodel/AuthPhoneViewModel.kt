/*
 * Drives a phone-number sign-in screen: it builds the screen content around an offer-acceptance
 * checkbox, refuses to submit until that box is ticked, and then sends the number to the
 * interactor. onLoadData should run first, after args is set: it may prefill a phone number, loads
 * the agreement text off the main thread and publishes the screen data. The checkbox callback it
 * wires in is the only writer of offerAccepted, which authPhone reads. Work runs on the IO
 * dispatcher, while every LiveData update and navigation call switches to the main dispatcher.
 */
package ru.zenrolio.auth.impl.presentation.phone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.auth.impl.R
import ru.zenrolio.auth.impl.domain.phone.AuthPhoneInteractor
import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpArgs
import ru.zenrolio.auth.impl.presentation.phone.model.AuthPhoneScreenData
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneArgs
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.pdf.api.PdfArgs
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.WarningArgs
import ru.zenrolio.text.core.extensions.maskDigits
import ru.zenrolio.ui.delegates.CheckboxWithTextRow

class AuthPhoneViewModel(
    private val interactor: AuthPhoneInteractor,
    val navigation: NavigationDelegate,
    private val resources: ResourcesProvider,
    val localization: LocalizationProvider,
    private val dispatchers: DispatchersContainer,
    private val metrics: MetricsWrapperProvider
) : ViewModel() {

    /**
     * Written only by the offer checkbox's onCheckedChange, so it stays false until the user ticks
     * the box.
     */
    private var offerAccepted = false

    /**
     * Read by onLoadData and createScreenData, so it must be assigned before onLoadData for a
     * previous number to be prefilled.
     */
    var args: AuthPhoneArgs? = null

    val screenData = LiveDataCreator(MutableLiveData<AuthPhoneScreenData>())

    val contentState = LiveDataCreator(MutableLiveData<Event<Boolean>>())

    val resultEvent = LiveDataCreator(MutableLiveData<Event<ErrorModel>>())

    val errorMessage = LiveDataCreator(MutableLiveData<String?>())

    val loading = LiveDataCreator(MutableLiveData(false))

    val warning = LiveDataCreator(MutableLiveData<Event<WarningArgs>>())

    val prefilledPhone = LiveDataCreator(MutableLiveData<Event<String>>())

    val offerEvent = LiveDataCreator(MutableLiveData<Event<Boolean>>())

    /**
     * When the offer is not accepted, this posts a warning event with a localized title, text and
     * button label, and no request is sent.
     */
    fun authPhone(phone: String) {
        if (!offerAccepted) {
            loading.setValue(false)
            warning.setValue(
                Event(
                    WarningArgs(
                        headerText = localization.getString(
                            OFFER_NOT_ACCEPTED_TITLE
                        ),
                        contentText = localization.getString(
                            OFFER_NOT_ACCEPTED_TEXT
                        ),
                        buttonText = localization.getString(
                            OK_CLOSE
                        )
                    )
                )
            )
            return
        }
        // Clears the text of any earlier failure before the new attempt starts.
        errorMessage.setValue("")
        loading.setValue(true)
        // saveLogin runs only after interactor.authPhone returns without throwing, so a rejected
        // number is not stored.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            try {
                val result = interactor.authPhone(phone)
                metrics.getFlag(resources.getString(R.string.DEV_MODE_SMS), false)
                interactor.repository.saveLogin(phone)
                // The LiveData updates and the navigation call are made on the main dispatcher.
                withContext(dispatchers.mainDispatcher) {
                    loading.setValue(false)
                    // The OTP screen receives the number as typed, plus the countdown and code
                    // length taken from the interactor's result.
                    navigation.navigateTo(
                        AppScreen.AuthOtp(
                            args = AuthOtpArgs(
                                phoneNumber = phone,
                                countDown = result.countdown,
                                length = result.length
                            )
                        )
                    )
                }
            } catch (t: Throwable) {
                // Any throwable, including one from saveLogin, ends loading and shows the
                // exception's message, which may be null.
                withContext(dispatchers.mainDispatcher) {
                    loading.setValue(false)
                    errorMessage.setValue(t.message)
                }
            }
        }
    }

    /**
     * The spinner starts and any prefill is posted on the main dispatcher before the agreement is
     * fetched.
     */
    fun onLoadData() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            withContext(dispatchers.mainDispatcher) {
                loading.setValue(true)
                args?.previousPhoneNumber?.let { prefilledPhone.setValue(Event(it)) }
            }
            // createScreenData catches failures in loading the agreement and returns content
            // anyway, so the next block always clears loading.
            val data = createScreenData()
            withContext(dispatchers.mainDispatcher) {
                loading.setValue(false)
                screenData.setValue(data)
            }
        }
    }

    /**
     * Builds the title, the subtitle, the button label and a single checkbox row, whose callbacks
     * close over this view model.
     */
    private suspend fun createScreenData(): AuthPhoneScreenData {
        // Falls back to the built-in agreement text when it cannot be loaded
        val agreements = try {
            interactor.repository.getAgreement("mp").oferta
        } catch (t: Throwable) {
            // The error is shown, but the screen is still built with the built-in text returned
            // below.
            withContext(dispatchers.mainDispatcher) {
                loading.setValue(false)
                errorMessage.setValue(t.message)
            }
            DEFAULT_AGREEMENT
        }
        // The subtitle shows the masked localized template only when args carries no previous
        // number; otherwise it is empty.
        return AuthPhoneScreenData(
            title = localization.getString(TITLE),
            subtitle = args?.previousPhoneNumber.let { nullPhone ->
                if (nullPhone == null) {
                    localization.getString(MASK).maskDigits()
                        .replace('d', '_', ignoreCase = true)
                } else ""
            },
            buttonText = localization.getString(BUTTON_TITLE),
            items = ArrayList<CheckboxWithTextRow>().apply {
                // Tapping a link posts offerEvent(false) and opens the PDF viewer with the link's
                // value. The box starts unchecked, which matches the initial offerAccepted.
                val offerData = CheckboxWithTextRow.Data(
                    text = agreements,
                    onLinkClick = {
                        offerEvent.setValue(Event(false))
                        navigation.navigateTo(
                            AppScreen.PdfViewer(
                                args = PdfArgs(it)
                            )
                        )
                    },
                    onCheckedChange = {
                        offerAccepted = it == true
                    },
                    marginTop = resources.getDimensionPixelSize(R.dimen.component_margin_default),
                    marginStart = resources.getDimensionPixelSize(R.dimen.component_margin_default),
                    marginEnd = resources.getDimensionPixelSize(R.dimen.component_margin_default),
                    isChecked = false,
                    checkBoxScaleX = 0.7f,
                    checkBoxScaleY = 0.7f
                )
                // The row is keyed by the fixed id "OFFER" and by the hash of its data.
                add(CheckboxWithTextRow("OFFER", offerData.hashCode(), offerData))
            }
        )
    }

    companion object {
        /**
         * These are keys passed to localization.getString to get the screen's strings.
         */
        private const val TITLE = 2132018264
        private const val MASK = 2132018266
        private const val BUTTON_TITLE = 2132018263
        private const val OFFER_NOT_ACCEPTED_TITLE = 2132018250
        private const val OFFER_NOT_ACCEPTED_TEXT = 2132018249
        private const val OK_CLOSE = 2132018248

        /**
         * This markup with anchor links becomes the checkbox text when getAgreement throws.
         */
        private const val DEFAULT_AGREEMENT =
            "Я соглашаюсь с <a href=\\\"\\\">Заявлением-Офертой</a>, \n            <a href=\\\"\\\">Пользовательским соглашением</a>,\n             <a href=\\\"\\\">Лицензионным соглашением</a> и даю согласие на\u00a0обработку моих\n              персональных данных в целях выполнения оферты\n            "
    }

}
