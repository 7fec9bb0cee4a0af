/*
 * Drives the sign-in phone-entry view model directly and checks a date field's text watcher. Stubs
 * answer calls by method name. If the offer is not ticked, authPhone only raises a warning. Once
 * the screen data's offer item reports a check, authPhone requests a code and navigates to the OTP
 * screen. Work the model posts to the main looper runs only when a test idles it.
 */
package ru.zenrolio.auth.impl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto
import ru.zenrolio.auth.impl.data.retrofit.model.TokenDto
import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpArgs
import ru.zenrolio.auth.impl.presentation.phone.model.AuthPhoneScreenData
import ru.zenrolio.auth.impl.presentation.phone.view.DateFormatTextWatcher
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import android.app.Application
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.auth.impl.data.repository.AuthRepository
import ru.zenrolio.auth.impl.domain.phone.AuthPhoneInteractor
import ru.zenrolio.auth.impl.presentation.phone.viewmodel.AuthPhoneViewModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.result.api.WarningArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthPhoneViewModelTest {

    @Test
    fun unticketOfferWarnsAndSendsNothing() {
        // This list is handed to the repository stub, and the first test expects it to still be
        // empty after authPhone.
        val repository = mutableListOf<String>()
        val model = AuthPhoneViewModel(
            AuthPhoneInteractor(stub<AuthRepository>(repository)),
            stub(),
            stub { _, args -> "res:${args[0]}" },
            stub { _, args -> "loc:${args[0]}" },
            MainDispatchers,
            stub()
        )
        model.authPhone("9990000001")
        @Suppress("UNCHECKED_CAST")
        val warning = (model.warning.liveData.value as Event<WarningArgs>).getContent()
        assertTrue(warning != null)
        assertEquals(emptyList<String>(), repository)
    }

    @Test
    fun tickedOfferRequestsTheCodeAndOpensTheOtpScreenForward() {
        val opened = mutableListOf<AppScreen>()
        // The repository stub answers getUserInfo with a session token and setPin with a code
        // reply of length 4 and countdown 60, and the expected OTP arguments below carry exactly
        // these two numbers.
        val model = AuthPhoneViewModel(
            AuthPhoneInteractor(stub<AuthRepository> { name, _ ->
                when (name) {
                    "getUserInfo" -> TokenDto("session")
                    "setPin" -> OtpResponseDto(length = 4, countdown = 60)
                    else -> null
                }
            }),
            stub<NavigationDelegate> { name, args -> if (name == "navigateTo") opened += args[0] as AppScreen; null },
            stub { name, args -> if (name == "getString") "res:${args[0]}" else null },
            stub { _, args -> "loc:${args[0]}" },
            MainDispatchers,
            stub()
        )
        model.onLoadData()
        // Runs the loading queued on the main looper, so the screen data and its single offer item
        // exist before the checkbox callback is invoked.
        shadowOf(Looper.getMainLooper()).idle()
        (model.screenData.liveData.value as AuthPhoneScreenData).items.single().data.onCheckedChange!!(true)
        model.authPhone("9990000001")
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the navigation stub recorded exactly one screen, and the cast
        // fails unless that screen is the OTP screen.
        val otp = (opened.single() as AppScreen.AuthOtp).args as AuthOtpArgs
        assertEquals(AuthOtpArgs("9990000001", countDown = 60, length = 4), otp)
    }

    @Test
    fun dateFieldTakesTypedDigits() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(DateFormatTextWatcher())
        // The watcher first sees four digits and then all eight, and the assertion expects the
        // field to keep the eight digits exactly as typed.
        field.setText("1205")
        field.setText("12052023")
        assertEquals("12052023", field.text.toString())
    }
}
