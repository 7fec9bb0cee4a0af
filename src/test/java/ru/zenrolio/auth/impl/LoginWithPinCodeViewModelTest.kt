/*
 * Checks how LoginWithPinCodeViewModel handles each kind of failed PIN login. The repository stub
 * throws a chosen error from loginWithPinBio, and each test then reads the screen data, the
 * recorded repository calls and the recorded navigation. The view model runs on MainDispatchers,
 * so idling the main looper lets the whole login finish before any assertion runs.
 */
package ru.zenrolio.auth.impl

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.auth.impl.data.repository.AuthRepository
import ru.zenrolio.auth.impl.data.retrofit.model.TokenDto
import ru.zenrolio.auth.impl.domain.pincode.LoginWithPinCodeInteractor
import ru.zenrolio.auth.impl.presentation.pincode.model.LoginWithPinCodeScreenData
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioMode
import ru.zenrolio.auth.impl.presentation.pincode.model.PinBioScreenData
import ru.zenrolio.auth.impl.presentation.pincode.viewmodel.LoginWithPinCodeViewModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.network.core.InvalidPinOrBioError
import ru.zenrolio.network.core.MaxAttemptsToEnterBioError
import ru.zenrolio.network.core.MaxAttemptsToEnterPinError

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginWithPinCodeViewModelTest {

    /**
     * Calls made on the AuthRepository stub, each stored as "name(args)", so "logout(true)" is a
     * logout called with true.
     */
    private val repository = mutableListOf<String>()
    private val navigation = mutableListOf<String>()

    /**
     * Builds a new view model whose login always fails with the given error. It seeds the screen
     * data, runs authPinBio with PIN 1234 and no biometric key, and returns once the looper is
     * idle. The string stubs answer with "res:" or "loc:" plus the key, so a test can tell which
     * source produced a text.
     */
    private fun loginFailingWith(error: Throwable): LoginWithPinCodeViewModel {
        val model = LoginWithPinCodeViewModel(
            LoginWithPinCodeInteractor(stub(), stub(), stub<AuthRepository>(repository) { name, _ ->
                when (name) {
                    "getUserInfo" -> TokenDto("session")
                    "loginWithPinBio" -> throw error
                    else -> null
                }
            }),
            stub { _, args -> "res:${args[0]}" },
            stub { _, args -> "loc:${args[0]}" },
            stub(navigation),
            MainDispatchers,
            stub(),
            stub(),
            stub()
        )
        // The seeded screen data gives screenData.value a non-null starting point; the tests then
        // read the fields that the error path overwrites.
        model.screenData.value = LoginWithPinCodeScreenData("title", "", "change", "description", false)
        model.authPinBio(pin = "1234", bioKey = null)
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun wrongPinShowsTheError() {
        val model = loginFailingWith(InvalidPinOrBioError(message = "601"))
        // "loc:" is the prefix of the third constructor stub, so the error text has to come from
        // that source and not from the "res:" one.
        assertTrue(model.screenData.value.errorText.startsWith("loc:"))
        assertEquals(false, model.screenData.value.progressVisible)
        assertTrue(navigation.isEmpty())
    }

    @Test
    fun pinLockOutLogsOutToThePhoneScreen() {
        loginFailingWith(MaxAttemptsToEnterPinError(message = "602"))
        assertTrue(repository.contains("logout(true)"))
        // single() also requires that exactly one navigation call was made.
        assertTrue(navigation.single().startsWith("newRootScreen("))
    }

    @Test
    fun biometryLockOutFallsBackToThePin() {
        val model = loginFailingWith(MaxAttemptsToEnterBioError(message = "603"))
        // pinBioEvents carries an Event, and the test expects its content to switch the screen to
        // PIN_CODE mode.
        @Suppress("UNCHECKED_CAST")
        val event = model.pinBioEvents.liveData.value as Event<PinBioScreenData>
        assertEquals(PinBioMode.PIN_CODE, event.getContent()?.pinBioMode)
        // A biometry lock-out must not log the user out, unlike a PIN lock-out.
        assertTrue(repository.none { it.startsWith("logout") })
    }
}
