/*
 * A Robolectric test that takes one phone number from the app's start through the scoring
 * questionnaire to its outcome. The server's remote config makes the questionnaire signed by an
 * SMS code; the test reads each code from the server, types a wrong code and a resent one, meets a
 * refusal, repeats the form, and signs again. It then binds a card by posting the bank page itself
 * and handing the redirect to the WebView's client, and finally checks the server's scoring status
 * and the new result screen. Server clock advances gate each resend.
 */
package ru.zenrolio.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.zenrolio.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.fillQuestionnaire
import ru.zenrolio.app.AppDriver.questionnaire
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.shown
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import java.time.Duration

/** From the app's start: the scoring questionnaire through both SENDs, its SMS step, its refusal on the form's result
 *  screen and repeat, card binding after the questionnaire is sent again and its outcome. */
@RunWith(RobolectricTestRunner::class)
class FormFlowFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    @Config(shadows = [ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
    fun questionnaireIsSentAfterItsSmsCodeWithResend() {
        // The same number keys every server lookup below: the OTPs sent to it and its scoring
        // status.
        val phone = "9990007011"
        // Mobile ID is off in the remote config: the server has the questionnaire signed by an SMS code instead
        StandIn.server.setConfig("scoring_config_default", "false")
        val main = launch()
        // questionnaire returns the scoring screen and the form's FormFeature, whose state is
        // checked later.
        val (scoring, form) = main.questionnaire(phone)

        // back from the field editor returns to the form, not out of it
        scoring.requireView().clickText("Фамилия")
        waitFor(what = "field editor") { main.shown("FieldFragment") != null }
        // its skip and next buttons say what they do
        assertEquals(listOf(true, true), listOf("skip_button", "next_button").map {
            (main.shown("FieldFragment")!!.view(it) as android.widget.TextView).text.isNotEmpty()
        })
        @Suppress("DEPRECATION") main.onBackPressed()
        waitFor(what = "back on the form") { main.layout(); main.shown("FieldFragment") == null && main.shown("FormFragment") != null }
        // The container still holds ScoringFormsFragment, so back closed only the field editor.
        assertEquals("ScoringFormsFragment", main.supportFragmentManager.findFragmentById(R.id.container)?.javaClass?.simpleName)

        // the second SEND asks for the SMS code; the customer answers "not working"
        main.fillQuestionnaire(scoring, form, employment = "Не работаю")
        // The previous code is taken before SEND, so a changed value proves SEND texted a new one.
        val before = StandIn.server.lastOtp(phone)
        main.tapText({ scoring.requireView() }, "Отправить")
        waitFor(what = "SMS screen") { main.layout(); main.shown("SmsFragment") != null }
        val firstCode = StandIn.server.lastOtp(phone)
        assertNotEquals(before, firstCode)
        // the code's four slots are wide enough to read (not squeezed into an empty field's width)
        assertEquals(true, main.shown("SmsFragment")!!.view("pin_field").width >= 4 * 40 * main.resources.displayMetrics.density)
        // a wrong code: the SMS step tells it in its dialog and clears the code; its «Хорошо» leaves the customer on the step
        (main.shown("SmsFragment")!!.view("pin_field") as android.widget.EditText).setText(if (firstCode == "0000") "1111" else "0000")
        waitFor(what = "wrong code told") { main.layout(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val told = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("", (main.shown("SmsFragment")!!.view("pin_field") as android.widget.EditText).text.toString())
        told.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).also { assertEquals("Хорошо", it.text.toString()) }.performClick()
        waitFor(what = "still on the SMS step") { main.layout(); !told.isShowing }
        assertEquals("SmsFragment", main.shown("SmsFragment")?.javaClass?.simpleName)
        assertEquals("ScoringFormsFragment", main.supportFragmentManager.findFragmentById(R.id.container)?.javaClass?.simpleName)
        // resend after the countdown: NEW_OTP texts a new code
        StandIn.server.advanceTime(Duration.ofSeconds(61))
        val sms = main.shown("SmsFragment")!!
        sms.view("repeat").performClick()
        // The resend must produce a code different from the first one before it is typed in.
        waitFor(what = "new code") { StandIn.server.lastOtp(phone) != firstCode }
        (sms.view("pin_field") as android.widget.EditText).setText(StandIn.server.lastOtp(phone))

        // the server refuses the signed questionnaire (a limit is for working customers): the form's
        // result screen shows why, with its repeat; repeat goes back to the form's start, loaded anew
        waitFor(what = "result screen") { main.layout(); main.shown("ResultFragment") is com.garbetix.form.mvi.result.ResultFragment }
        val result = main.shown("ResultFragment")!!
        assertEquals(true, (result.view("client_message") as android.widget.TextView).text.contains("работающим"))
        // the server gave no button label: no blank second button under "close"
        assertEquals(false, result.view("secondary_button").isShown)
        result.view("action_repeat_icon").also { assertEquals(true, it.isShown) }.performClick()
        // Step 1 with no progress means the form was reloaded from its first step and has finished
        // loading.
        waitFor(what = "questionnaire again") {
            main.layout(); main.shown("ResultFragment") == null && main.shown("FormFragment") != null && form.state.step == 1L && !form.state.progress
        }
        main.fillQuestionnaire(scoring, form)
        // The clock is moved again so the next SEND may text a fresh code; refused holds the last
        // code, so the wait below sees a new one.
        StandIn.server.advanceTime(Duration.ofSeconds(61))
        val refused = StandIn.server.lastOtp(phone)
        main.tapText({ scoring.requireView() }, "Отправить")
        waitFor(what = "SMS screen again") { main.layout(); main.shown("SmsFragment") != null && StandIn.server.lastOtp(phone) != refused }
        (main.shown("SmsFragment")!!.view("pin_field") as android.widget.EditText).setText(StandIn.server.lastOtp(phone))
        // the signed questionnaire is sent (WAITED on the server)
        waitFor(what = "questionnaire sent") { main.layout(); StandIn.server.scoringStatus(phone) == "pending" }
        // its WAITED answer, no card yet: card binding opens over the Payments tab with the bank's card page
        val web = main.await("WebViewFragment").requireView().all().filterIsInstance<android.webkit.WebView>().first()
        waitFor(what = "card page") { shadowOf(web).lastLoadedUrl?.contains("/web/card/") == true }
        // the card is sent on the bank's page; the bank redirects to the return URL the app gave it, and the WebView stops there
        val page = java.net.URL(shadowOf(web).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false; page.requestMethod = "POST"; page.doOutput = true
        page.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        page.outputStream.use { it.write("pan=4111111111111111".toByteArray()) }
        val back = android.net.Uri.parse(page.getHeaderField("Location"))
        // The return URL is handed to the app's WebViewClient as a GET main-frame redirect; a true
        // result means the client handles the URL itself and the WebView does not load it.
        assertEquals(true, web.webViewClient.shouldOverrideUrlLoading(web, object : android.webkit.WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        // card bound, the questionnaire is decided: the new-style outcome
        val approved = main.await("ResultFragmentNew")
        // The server's status for this phone has moved from pending to approved once the card is
        // bound.
        assertEquals("approved", StandIn.server.scoringStatus(phone))
        // its «Отлично» leads to the Payments tab, the approved limit's screen (not to card binding again)
        approved.view("go_to_shop_btn").performClick()
        main.await("BottomNavigationFragment")
    }
}
