package ru.zenrolio.app

import androidx.fragment.app.Fragment
import com.garbetix.form.di.FormDIHolder
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.StartActionsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.zenrolio.MainActivity
import ru.zenrolio.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.app.AppDriver.withText
import ru.zenrolio.host.StandIn
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.forms.api.ScoringFormsArgs
import java.time.Duration

/** Issue 8 from the app's start: the scoring questionnaire through both SENDs, its SMS step, card binding after it and its outcome. */
@RunWith(RobolectricTestRunner::class)
class FormFlowFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    private fun Fragment.descendants(): Sequence<Fragment> =
        childFragmentManager.fragments.asSequence().flatMap { sequenceOf(it) + it.descendants() }

    private fun MainActivity.shown(name: String): Fragment? =
        supportFragmentManager.fragments.asSequence().flatMap { sequenceOf(it) + it.descendants() }
            .firstOrNull { it.javaClass.simpleName == name && it.view != null && it.isResumed }

    @Test
    @Config(shadows = [ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
    fun questionnaireIsSentAfterItsSmsCodeWithResend() {
        val phone = "9990007011"
        // Mobile ID is off in the remote config: the server has the questionnaire signed by an SMS code instead
        StandIn.server.setConfig("scoring_config_default", "false")
        val main = launch()
        signUp(main, phone, landing = "StartPageFragment")
        val start = main.await("StartPageFragment")
        waitFor(what = "start page steps") { main.layout(); start.view("button").isShown }
        start.view("button").performClick()
        main.await("ScoringVariantsOfSignUpFragment")
        val router = (AppDriver.app.depsMap[ScoringDeps::class.java] as ScoringDeps).getNavigationDelegate()
        router.pushScreen(AppScreen.ScoringForms(ScoringFormsArgs()))
        val scoring = main.await("ScoringFormsFragment")
        val form = (scoring as FormDIHolder).getDI()!!.koinApplication.koin.get<FormFeature>()
        waitFor(what = "questionnaire step 1") { main.layout(); scoring.requireView().withText("Фамилия") != null }

        // form-A8: back from the field editor returns to the form, not out of it
        scoring.requireView().clickText("Фамилия")
        waitFor(what = "field editor") { main.shown("FieldFragment") != null }
        @Suppress("DEPRECATION") main.onBackPressed()
        waitFor(what = "back on the form") { main.layout(); main.shown("FieldFragment") == null && main.shown("FormFragment") != null }
        assertEquals("ScoringFormsFragment", main.supportFragmentManager.findFragmentById(R.id.container)?.javaClass?.simpleName)

        fun put(name: String, value: String) = form.accept(FormFeature.Wish.SetFieldValue(name, value, StartActionsType.NONE))
        put("last_name", "Петров"); put("first_name", "Иван"); put("birth_date", "01.02.1990"); put("passport", "4510 123456")
        form.accept(FormFeature.Wish.Submit)
        waitFor(what = "questionnaire step 2") { form.state.step == 2L && !form.state.progress }

        // form-A4: the second SEND asks for the SMS code (form-A10)
        put("income", "60000"); put("employment", "employed"); put("consent", "true")
        val before = StandIn.server.lastOtp(phone)
        form.accept(FormFeature.Wish.Submit)
        waitFor(what = "SMS screen") { main.layout(); main.shown("SmsFragment") != null }
        val firstCode = StandIn.server.lastOtp(phone)
        assertNotEquals(before, firstCode)
        // resend after the countdown: NEW_OTP texts a new code
        StandIn.server.advanceTime(Duration.ofSeconds(61))
        val sms = main.shown("SmsFragment")!!
        sms.view("repeat").performClick()
        waitFor(what = "new code") { StandIn.server.lastOtp(phone) != firstCode }
        (sms.view("pin_field") as android.widget.EditText).setText(StandIn.server.lastOtp(phone))
        // the signed questionnaire is sent (WAITED on the server)
        waitFor(what = "questionnaire sent") { main.layout(); StandIn.server.scoringStatus(phone) == "pending" }
        // SC6: its WAITED answer, no card yet: card binding opens over the Payments tab with the bank's card page
        val web = main.await("WebViewFragment").requireView().all().filterIsInstance<android.webkit.WebView>().first()
        waitFor(what = "card page") { shadowOf(web).lastLoadedUrl?.contains("/web/card/") == true }
        // the card is sent on the bank's page; the bank redirects to the return URL the app gave it, and the WebView stops there
        val page = java.net.URL(shadowOf(web).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false; page.requestMethod = "POST"; page.doOutput = true
        page.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        page.outputStream.use { it.write("pan=4111111111111111".toByteArray()) }
        val back = android.net.Uri.parse(page.getHeaderField("Location"))
        assertEquals(true, web.webViewClient.shouldOverrideUrlLoading(web, object : android.webkit.WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        // R2: card bound, the questionnaire is decided: the new-style outcome
        main.await("ResultFragmentNew")
        assertEquals("approved", StandIn.server.scoringStatus(phone))
    }
}
