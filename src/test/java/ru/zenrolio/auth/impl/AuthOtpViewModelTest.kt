/*
 * Tests AuthOtpViewModel directly on the main looper, with a real OtpTimer and an
 * AuthOtpInteractor over a repository stub. That stub's answer lambda gets each call's name and
 * arguments. The OTP arguments fix the expected code length at 5 and the countdown at 60, and
 * idle() runs the work the view model queued before LiveData values are read.
 */
package ru.zenrolio.auth.impl

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.auth.api.OtpTimer
import ru.zenrolio.auth.impl.data.repository.AuthRepository
import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto
import ru.zenrolio.auth.impl.domain.otp.AuthOtpInteractor
import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpArgs
import ru.zenrolio.auth.impl.presentation.otp.viewmodel.AuthOtpViewModel
import ru.zenrolio.network.core.OtpIncorrectError

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthOtpViewModelTest {

    /**
     * Holds the entries recorded by the navigation stub, checked for a newRootScreen call.
     */
    private val navigation = mutableListOf<String>()

    /**
     * The two string stubs prefix their first argument with res: and loc:, so an assertion can
     * tell which one produced a text.
     */
    private fun viewModel(answer: (String, List<Any?>) -> Any? = { _, _ -> null }) = AuthOtpViewModel(
        OtpTimer(),
        AuthOtpInteractor(stub<AuthRepository>(answer = answer)),
        stub { _, args -> "res:${args[0]}" },
        stub(navigation),
        stub { _, args -> "loc:${args[0]}" },
        MainDispatchers,
        stub()
    ).apply { args = AuthOtpArgs(phoneNumber = "9990000001", countDown = 60, length = 5) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun codeCanBeSentOnlyAtTheLengthTheServerAsked() {
        val model = viewModel()
        model.onCodeChanged("1234")
        assertEquals(false, model.submitEnabled.liveData.value)
        // With length 5 from the args, four digits keep submit off and the fifth turns it on.
        model.onCodeChanged("12345")
        assertEquals(true, model.submitEnabled.liveData.value)
    }

    @Test
    fun resendRestartsTheCountdownWithTheServersSeconds() {
        val model = viewModel { name, _ -> if (name == "resendOtp") OtpResponseDto(length = 5, countdown = 30) else null }
        model.resendOtp()
        assertEquals(false, model.resendEnabled.liveData.value)
        idle()
        assertEquals(true, model.resendSucceeded.liveData.value)
        // The server's countdown of 30 is shown as 00:30 with a leading space.
        assertEquals(" 00:30", model.timerText.liveData.value)
        // The timer the resend started is cancelled so it doesn't keep running after the test.
        model.timer.cancelTimer()
    }

    @Test
    fun wrongCodeShowsTheLocalizedErrorAndStays() {
        val model = viewModel { name, _ -> if (name == "authOtp") throw OtpIncorrectError(message = "wrong") else null }
        model.authOtp("00000")
        idle()
        assertTrue(model.errorMessage.liveData.value.toString().startsWith("loc:"))
        assertFalse(model.loading.liveData.value as Boolean)
        assertTrue(navigation.none { it.startsWith("newRootScreen") })
    }
}
