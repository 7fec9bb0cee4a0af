/*
 * Drives two flows from the launch. The first covers the scanner's camera-permission notice, its
 * error screens for wrong, blocked and already-paid QR codes, and the SMS confirmation of a
 * payment. The second covers the gov-services scoring, which passes through a WebView login into a
 * prefilled questionnaire. StandIn.server supplies the QR strings and OTP codes, and its clock is
 * moved forward to make codes lapse. The private helpers open the scanner from any tab, post a web
 * form as the page would, and hand the resulting redirect to the WebView client, so the app's
 * handling of the redirect runs without a browser.
 */
package ru.zenrolio.app

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garbetix.form.di.FormDIHolder
import com.garbetix.form.mvi.form.FormFeature
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.MainActivity
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.scan
import ru.zenrolio.app.AppDriver.sheet
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.app.AppDriver.withText
import ru.zenrolio.R
import ru.zenrolio.host.StandIn
import ru.zenrolio.ui.views.items.PaymentsScanQrToPayView
import ru.zenrolio.ui.views.inputs.PinsWithDigitsContainer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** From the app's start: the scanner's permission and error screens, the anti-fraud SMS, gov-services scoring. */
@RunWith(RobolectricTestRunner::class)
class ScanAndScoringFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** The page of [url] as the WebView shows it: the customer fills in its form; the server's redirect is where it goes. */
    private fun submitPage(url: String, form: String): String {
        val post = URL(url).openConnection() as HttpURLConnection
        // Without this, HttpURLConnection would follow the redirect and report the final page's
        // status instead of 302.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(302, post.responseCode)
        return post.getHeaderField("Location")
    }

    /** The WebView of the top screen opens [url] (it was redirected there): its client decides whether the app takes it. */
    private fun MainActivity.webViewGoesTo(url: String) {
        val web = await("WebViewFragment")
        val webView = web.requireView().all().filterIsInstance<WebView>().first()
        // A minimal request, a main-frame GET redirect with no gesture and no headers, the way a
        // server redirect reaches the client.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client is called directly and its return value is ignored; the caller checks the
        // effect by awaiting the next screen.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    private fun MainActivity.loadedUrl(): String {
        val web = await("WebViewFragment")
        val webView = web.requireView().all().filterIsInstance<WebView>().first()
        // The shadow records the URL passed to loadUrl without fetching it, and null means nothing
        // has been loaded yet.
        waitFor(what = "page loaded") { shadowOf(webView).lastLoadedUrl != null }
        return shadowOf(webView).lastLoadedUrl
    }

    /**
     * onBackPressed is deprecated, hence the suppression on this one helper.
     */
    @Suppress("DEPRECATION")
    private fun MainActivity.back() { onBackPressed() }

    /** Payments tab: the "scan a QR code to pay" card. */
    private fun MainActivity.tapScanCard() {
        val tabs = await("BottomNavigationFragment")
        (tabs.view("bottom_navigation") as BottomNavigationView).selectedItemId = ru.zenrolio.R.id.tab_payments
        lateinit var card: PaymentsScanQrToPayView
        waitFor(what = "scan QR card on Payments") {
            layout()
            tabs.requireView().all().filterIsInstance<PaymentsScanQrToPayView>().firstOrNull { it.isShown }?.also { card = it } != null
        }
        // The click goes to the first view in the card's tree that has a click listener.
        card.all().first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun cameraNoticeWrongAndPaidQrAndAPaymentConfirmedBySms() {
        // No camera permission is granted before the launch, so opening the scanner has to go
        // through the notice.
        val main = launch()
        signUp(main)
        // the customer turned the camera down before: the app explains instead of asking again
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        main.tapScanCard()
        val notice = main.await("CameraIsTurnedOffNotificationFragment")
        // "turn on the camera" leads to the app's settings; the customer allows the camera there and comes back
        waitFor(what = "notice texts") { notice.view("action_button").hasOnClickListeners() }
        notice.view("action_button").performClick()
        // peek leaves the started activity in the queue, so the wait does not consume it;
        // nextStartedActivity then takes it.
        waitFor(what = "settings opened") { shadowOf(main).peekNextStartedActivity() != null }
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen opens for this app, as a package: URI built from its own package
        // name.
        assertEquals("package:" + main.packageName, settings.dataString)
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        // The same button is tapped again with the permission now held, and the scan that follows
        // relies on the scanner being open.
        notice.view("action_button").performClick()

        // a QR code that is not a payment (server 325) → "incorrect QR"; its button scans again
        main.scan("Кафе «Ромашка»: пароль wi-fi 12345678")
        val incorrect = main.await("IncorrectQrFragment")
        // no blank line over its button (it has no text and its tap is not made)
        assertEquals(false, incorrect.view("contact_customer_support").isShown)
        // Its button reopens the scanner, which the next scan relies on.
        incorrect.view("button_for_crocodile_layout").performClick()

        // a blocked shop's QR (server 327) → its error screen; back from it leaves the loading screen for the tab bar
        main.scan(StandIn.server.sbpQr(null).replace("AS1001", "AS1006"))
        val blocked = main.await("ResultFragment")
        // withText gives null until a view showing the header's text exists.
        waitFor(what = "blocked shop texts") { blocked.requireView().withText(main.getString(R.string.qr_error_payment_invalid_header)) != null }
        main.back()
        // Back from the error must land on the tab bar rather than on the loading screen, so the
        // scanner is opened from Payments again.
        main.await("BottomNavigationFragment")
        main.tapScanCard()

        // a dynamic QR is paid (back from its schedule first leaves for the tab bar); scanned again (server 326) → "QR expired"; its button scans again
        val qr = StandIn.server.sbpQr(250_000)
        // Waits for the pay button to show its label so that no tap lands before the schedule is
        // ready; pay() goes through it every time.
        fun schedule(): Fragment = main.await("ScheduleFragment").also { schedule ->
            waitFor(what = "pay button") {
                main.layout()
                schedule.view("button_schedule_pay").let { it.isShown && it.all().any { v -> v is TextView && v.text.startsWith("Оплатить") } }
            }
        }
        fun pay() = schedule().view("button_schedule_pay").performClick()
        main.scan(qr)
        schedule()
        main.back()
        main.await("BottomNavigationFragment")
        main.tapScanCard()
        main.scan(qr)
        pay()
        val result = main.await("ResultFragment")
        waitFor(what = "result texts") { result.requireView().all().any { it is TextView && it.text.isNotEmpty() } }
        result.view("main_button").performClick()
        main.tapScanCard()
        // The same QR a third time, now already paid.
        main.scan(qr)
        val expired = main.await("ScanResultFragment")
        waitFor(what = "expired texts") { (expired.view("tv_title") as TextView).text.isNotEmpty() }
        expired.view("v_btn_ok").performClick()

        // with anti-fraud confirmation on, paying asks for the code the server texts
        StandIn.server.setSocialEngineering(true)
        fun codeSent(): Fragment {
            // The last code before paying may be null; waiting until it changes makes sure a new
            // code was texted for this payment and not for an earlier one.
            val before = StandIn.server.lastOtp(AppDriver.PHONE)
            pay()
            val sheet = main.sheet("SocialEngineeringBottomSheetFragment")
            waitFor(what = "anti-fraud code sent") { StandIn.server.lastOtp(AppDriver.PHONE) != before }
            return sheet
        }
        // Checks the outcome screen's title against a string resource, then leaves for the shop
        // and reopens the scanner for the next payment.
        fun outcome(title: Int) {
            val result = main.await("ResultFragmentNew")
            waitFor(what = "outcome") { (result.view("title") as TextView).text.toString() == main.getString(title) }
            result.view("go_to_shop_btn").performClick()
            main.tapScanCard()
        }
        // the code typed after its lifetime (server 208) fails the payment: "pay again"
        main.scan(StandIn.server.sbpQr(120_000))
        var sms = codeSent()
        // Six minutes pass on the server's clock before the code is typed, so the code that was
        // just sent is refused only because of its age.
        StandIn.server.advanceTime(Duration.ofMinutes(6))
        (sms.view("social_engineering_pin_input_view") as PinsWithDigitsContainer).setText(StandIn.server.lastOtp(AppDriver.PHONE)!!)
        outcome(R.string.payment_error)
        // a payment gets three codes; asked for a fourth (server 101): "create the payment again"
        main.scan(StandIn.server.sbpQr(120_000))
        sms = codeSent()
        // Together with the first code, the three resend taps make requests two, three and four,
        // and the fourth is the one refused.
        repeat(3) {
            waitFor(what = "countdown") { sms.view("social_engineering_otp_countdown").isShown }
            StandIn.server.advanceTime(Duration.ofSeconds(61))
            // The main looper moves on as well, because advancing only the server would leave the
            // app's countdown running and the resend button hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            waitFor(what = "resend offered") { main.layout(); sms.view("social_engineering_request_otp").isShown }
            sms.view("social_engineering_request_otp").performClick()
        }
        outcome(R.string.create_payment_error)
        // (the last code of that payment lapses before the next payment is confirmed)
        StandIn.server.advanceTime(Duration.ofMinutes(6))
        main.scan(StandIn.server.sbpQr(120_000))
        sms = codeSent()
        // a wrong code is refused: the sheet stays and shows the server's message
        val code = StandIn.server.lastOtp(AppDriver.PHONE)!!
        (sms.view("social_engineering_pin_input_view") as PinsWithDigitsContainer).setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        waitFor(what = "wrong code message") { sms.view("social_engineering_error_text").let { it.isShown && (it as TextView).text.toString() == "Неверный код" } }
        (sms.view("social_engineering_pin_input_view") as PinsWithDigitsContainer).setText(code)
        // the code accepted, the schedule pays its first part: the paid result names the purchase
        val paid = main.await("ResultFragment")
        waitFor(what = "paid result") { paid.requireView().all().any { it is TextView && it.text.contains("Оплата по QR-коду СБП") } }
        // StandIn.server is one object shared with the other tests, so the confirmation is
        // switched off again at the end.
        StandIn.server.setSocialEngineering(false)
    }

    @Test
    @Config(shadows = [ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
    fun govServicesFillTheQuestionnaire() {
        // A phone number of its own gives a separate customer, whose sign-up lands on the start
        // page.
        val phone = "9990007201"
        val main = launch()
        signUp(main, phone, landing = "StartPageFragment")
        val start = main.await("StartPageFragment")
        // the start page lists the steps
        waitFor(what = "start page steps") { main.layout(); start.view("button").isShown && (start.view("recycler") as RecyclerView).childCount > 0 }
        // its button takes a finger's tap (it is enabled)
        assertEquals(true, start.view("button").isEnabled)
        start.view("button").performClick()
        // the variants' cards say where purchases can be made; the first card is gov-services, its button opens the login page
        val variants = main.await("ScoringVariantsOfSignUpFragment")
        waitFor(what = "variants rows") { main.layout(); variants.requireView().all().any { it is TextView && it.text.toString() == "Онлайн и в магазинах" } }
        waitFor(what = "variants button") { main.layout(); (variants.view("button") as android.view.View).let { it.isShown && it.all().any { v -> v is TextView && v.text.isNotEmpty() } } }
        variants.view("button").performClick()
        // The URL the variants button loaded into the WebView is the login page, which submitPage
        // posts to.
        val login = main.loadedUrl()
        // The credentials are posted to the login page, and the redirect target is handed to the
        // WebView client.
        main.webViewGoesTo(submitPage(login, "login=ivanov&password=password"))
        // This screen appears only if the app took over the redirect from the WebView.
        main.await("CheckScoringCodeFragment")

        // the questionnaire comes filled in from gov-services: its first step is sent as it is
        val scoring = main.await("ScoringFormsFragment")
        // The form's state is read from its feature in the fragment's Koin container rather than
        // from views; getDI()!! throws if the fragment has no DI yet.
        val form = (scoring as FormDIHolder).getDI()!!.koinApplication.koin.get<FormFeature>()
        // A prefilled last name with progress false means the gov-services data has been loaded
        // into step one.
        waitFor(what = "questionnaire step 1") { form.state.getFieldValue("last_name") == "Иванов" && !form.state.progress }
        main.tapText({ scoring.requireView() }, "Продолжить")
        // step is a Long, hence 2L; the wait ends once step two is current and nothing is loading.
        waitFor(what = "questionnaire step 2") { form.state.step == 2L && !form.state.progress }
    }
}
