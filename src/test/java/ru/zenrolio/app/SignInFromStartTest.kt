package ru.zenrolio.app

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import ru.zenrolio.MainActivity
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.PIN
import ru.zenrolio.app.AppDriver.app
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.start
import ru.zenrolio.app.AppDriver.tab
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.typeDigits
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.app.AppDriver.withText
import ru.zenrolio.app.AppDriver.all
import com.google.android.material.switchmaterial.SwitchMaterial
import ru.zenrolio.host.StandIn
import ru.zenrolio.ui.views.inputs.InputView
import java.time.Duration

/** From the app's start: sign-up, later start with the PIN, More and Settings. */
@RunWith(RobolectricTestRunner::class)
class SignInFromStartTest {

    companion object {
        /** The app reads its server settings and push token as it starts, before a test method runs. */
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun firstStartSignsUpAndALaterStartLogsInWithThePin() {
        // the whole first start to the payments tab
        signUp(launch(), atOtp = { otp ->
            // the countdown reads on one line after its words («Повторная отправка через 01:00»)
            otp.requireActivity().layout()
            val (words, time) = otp.view("auth_otp_description_hint") to otp.view("auth_otp_timer_hint")
            assertTrue(y(time) == y(words) && x(time) == x(words) + words.width)
            // a wrong code is refused; the screen stays and shows the server's message under the field
            val code = StandIn.server.lastOtp(AppDriver.PHONE)!!
            (otp.view("auth_otp_code") as InputView).text = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
            otp.view("auth_otp_button").performClick()
            waitFor(what = "wrong code message") { otp.view("underline_error").let { it.isShown && (it as TextView).text.toString() == "Неверный код" } }
            // the button's label is drawn in the button's middle
            otp.requireActivity().layout()
            val button = otp.view("auth_otp_button")
            val label = button.findViewById<TextView>(R.id.label_text_2)
            val x = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
            assertEquals(x(button) + button.width / 2f, x(label) + label.layout.getLineLeft(0) + label.layout.getLineWidth(0) / 2, 2f)
        }, atPin = { pin ->
            // a fresh PIN screen asks for a new code
            assertEquals("Придумайте код для входа", (pin.view("auth_pincode_title") as TextView).text.toString())
            // its keys sit as a pad: 1–9 in rows of three, 0 under 8 and the delete key (shown) beside it under 9
            pin.requireActivity().layout()
            val keys = ((1..9).map { "digit$it" } + "digit0" + "action_button")
                .map { id -> IntArray(2).also { pin.view(id).getLocationInWindow(it) }.let { it[0] to it[1] } }
            val xs = keys.map { it.first }.distinct().sorted()
            val ys = keys.map { it.second }.distinct().sorted()
            assertEquals((0..10).map { if (it < 9) xs[it % 3] to ys[it / 3] else xs[it - 8] to ys[3] }, keys)
            assertNotNull((pin.view("action_button") as ImageView).drawable)
        })
        // a later start goes past onboarding and the gate to the PIN screen; a wrong PIN is refused
        val later = start(Intent(app, MainActivity::class.java))
        val login = later.await("LoginWithPinCodeFragment")
        typeDigits(login.view("pin_pad"), "0000")
        waitFor(what = "wrong PIN error") { (login.view("auth_by_pincode_error_text") as TextView).text.isNotBlank() }
        assertEquals("LoginWithPinCodeFragment", later.top()!!.javaClass.simpleName)
        waitFor(what = "PIN cleared") { (login.view("auth_by_pincode_pin_view") as TextView).text.isEmpty() }
        typeDigits(login.view("pin_pad"), PIN)
        val tabs = later.await("BottomNavigationFragment")
        assertEquals(R.id.tab_payments, (tabs.view("bottom_navigation") as BottomNavigationView).selectedItemId)
    }

    @Test
    fun aFingerprintWithNoKeyToKeepStillSavesThePin() {
        // the device has a strong biometric but no key store: the offered scan runs without a key
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        // the customer takes the fingerprint, it matches; the PIN is kept and the tabs open
        signUp(launch(), atBiometrics = { offer ->
            offer.view("confirm_button").performClick()
            waitFor(what = "fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        })
    }

    private fun x(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[0]
    private fun y(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    @Test
    fun moreMenuOpensItsScreensAndLogoutReturnsToThePhone() {
        val main = launch()
        signUp(main)
        // the More tab lists its rows; a row opens its screen
        val more = main.tab(R.id.tab_more, "MORE_FRAGMENT")
        waitFor(what = "More rows") { main.layout(); (more.view("recycler_view") as RecyclerView).childCount >= 3 }
        // below the rows, the app's version
        assertEquals("Версия 1.4.0", (more.view("app_version_text") as TextView).text.toString())
        // the support row's icon sits at its end, beside the number
        val support = (more.view("recycler_view") as RecyclerView).getChildAt(0)
        val (icon, number) = support.findViewById<android.view.View>(R.id.icon) to support.findViewById<android.view.View>(R.id.title_3)
        assertTrue(x(icon) >= x(number) + number.width && y(icon) < y(number) + number.height)
        more.requireView().clickText(app.getString(R.string.localization_more_settings))
        val settings = main.await("SettingsFragment")
        // the push switch sits on its label's line, beside it
        waitFor(what = "push row") { main.layout(); settings.requireView().all().any { it is SwitchMaterial && it.isShown } }
        val switch = settings.requireView().all().first { it is SwitchMaterial }
        val label = settings.requireView().withText(app.getString(R.string.settings_screen_push_notifications))!!
        assertTrue(y(switch) + switch.height / 2 in y(label)..y(label) + label.height && x(switch) >= x(label) + label.width)
        @Suppress("DEPRECATION") main.onBackPressed()
        main.await("BottomNavigationFragment")

        // log out (confirmed) with the session expired on the server → the Auth gate → the phone screen
        StandIn.server.advanceTime(Duration.ofMinutes(31))
        main.tab(R.id.tab_more, "MORE_FRAGMENT").view("logout_button").performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val phone = main.await("AuthPhoneFragment")
        assertTrue(dialog.isShowing.not())
        // the offer's checkbox sits beside its text
        (phone.view("phone") as InputView).text = AppDriver.PHONE
        waitFor(what = "offer checkbox") { main.layout(); phone.requireView().all().any { it is android.widget.CheckBox && it.isShown } }
        val box = phone.requireView().all().first { it is android.widget.CheckBox }
        val offer = (box.parent as android.view.View).findViewById<TextView>(R.id.label)
        assertTrue(x(offer) > x(box) + box.width / 2 && y(box) < y(offer) + offer.height && y(offer) < y(box) + box.height)
    }
}
