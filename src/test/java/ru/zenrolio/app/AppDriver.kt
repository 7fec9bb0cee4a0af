package ru.zenrolio.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garbetix.form.di.FormDIHolder
import com.garbetix.form.mvi.field.FieldFragment
import com.garbetix.form.mvi.form.FormFeature
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.MainActivity
import ru.cylevik.camerascan.view.ScannerView
import ru.zenrolio.R
import ru.zenrolio.SplashActivity
import ru.zenrolio.host.StandIn
import ru.zenrolio.ui.views.inputs.InputView

/** Drives the app as a user does: from the launcher activity, through its screens, against the stand-in server. */
object AppDriver {
    /** The seeded customer of the stand-in server (limit approved), as typed into the phone field. */
    const val PHONE = "9990000001"
    const val PIN = "1357"

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Before the app starts: the stand-in server the settings point at, and the push token FCM gives this device. */
    fun device() {
        StandIn.server
        com.google.firebase.messaging.FirebaseMessaging.getInstance().setToken("fcm-jobs-device")
    }

    fun waitFor(timeoutMs: Long = 15_000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "$what not met in $timeoutMs ms" }
            // the emulated clock keeps pace with the real one, so delayed posts (debounces, popups) run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The launcher (Splash) until it opens MainActivity, which is then started with its intent. */
    fun launch(): MainActivity {
        StandIn.server
        // the process starts with the providers of the app's manifest (Robolectric creates none of them): androidx.startup's
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name == androidx.startup.InitializationProvider::class.java.name }
            .forEach { Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, it.authority) }
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = launcher.get()
        waitFor(what = "splash opens main") { shadowOf(splash).peekNextStartedActivity() != null }
        // main starts in a new task that clears the splash (the system then stops and destroys it)
        return start(shadowOf(splash).nextStartedActivity).also { launcher.pause().stop().destroy() }
    }

    /** The controller of the last MainActivity started: the system's hand on its life (background, foreground). */
    lateinit var mainController: org.robolectric.android.controller.ActivityController<MainActivity>

    fun start(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { mainController = it }.setup().visible().get()

    fun FragmentActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    fun MainActivity.await(screen: String): Fragment {
        waitFor(what = "screen $screen (now ${top()?.javaClass?.simpleName})") {
            top()?.javaClass?.simpleName == screen && top()!!.view != null
        }
        return top()!!
    }

    fun Activity.layout(width: Int = 1080, height: Int = 4000) {
        val root = window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
    }

    fun Fragment.view(name: String): View =
        requireView().findViewById(resources.getIdentifier(name, "id", requireContext().packageName))
            ?: error("no view $name on ${javaClass.simpleName}")

    fun View.all(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    fun View.withText(text: String): View? =
        all().firstOrNull { it is TextView && it.text.toString() == text }

    /** The view that takes the tap for a row showing [text]. */
    fun View.clickText(text: String) {
        val label = withText(text) ?: error("no \"$text\" on screen")
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Taps the pad's keys that show the digits (each key shows its digit). */
    fun typeDigits(pad: View, digits: String) {
        for (digit in digits) {
            (pad.withText(digit.toString()) ?: error("no key \"$digit\" on the pad")).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** First start: the welcome screen's start, then the onboarding skipped, up to the phone screen. */
    fun MainActivity.welcomeToPhone() {
        val welcome = await("WelcomeOnboardingFragment")
        waitFor(what = "welcome texts") { (welcome.view("text_head") as TextView).text.isNotEmpty() }
        welcome.view("start_play_button").performClick()
        val pages = await("OnboardingFragment")
        layout()
        waitFor(what = "onboarding pages") { pages.requireView().all().any { it.id == R.id.button_skip && it.isShown } }
        pages.requireView().all().first { it.id == R.id.button_skip && it.isShown }.let { skip ->
            skip.all().first { it.hasOnClickListeners() }.performClick()
        }
    }

    /** First start: welcome → onboarding (skipped) → Auth gate → phone and offer → OTP from the server → PIN → tabs;
     *  [atOtp] and [atPin] act on those screens first, [atBiometrics] answers the biometrics offer where shown. */
    fun signUp(main: MainActivity, number: String = PHONE, landing: String = "BottomNavigationFragment",
               atOtp: (Fragment) -> Unit = {}, atPin: (Fragment) -> Unit = {},
               atBiometrics: (Fragment) -> Unit = { it.view("cancel_button").performClick() }) {
        // the server allows a new code for the phone a minute after the last one (an earlier test's sign-up)
        StandIn.server.advanceTime(java.time.Duration.ofSeconds(61))
        if (main.top()?.javaClass?.simpleName != "AuthPhoneFragment") main.welcomeToPhone() // a log-out leaves the phone screen

        val phone = main.await("AuthPhoneFragment")
        (phone.view("phone") as InputView).text = number
        main.layout()
        waitFor(what = "offer checkbox") { main.layout(); phone.requireView().all().any { it is CheckBox } }
        phone.requireView().all().filterIsInstance<CheckBox>().first().performClick()
        val earlier = StandIn.server.lastOtp(number)
        phone.view("button").performClick()

        val otp = main.await("AuthOtpFragment")
        waitFor(what = "code sent") { StandIn.server.lastOtp(number).let { it != null && it != earlier } }
        atOtp(otp)
        (otp.view("auth_otp_code") as InputView).text = StandIn.server.lastOtp(number)
        otp.view("auth_otp_button").performClick()

        val pin = main.await("AuthPinCodeFragment")
        atPin(pin)
        typeDigits(pin.view("auth_pincode_pin_pad"), PIN)
        typeDigits(pin.view("auth_pincode_pin_pad"), PIN)
        // where the device has biometrics the app offers them; the customer keeps the code
        waitFor(what = "PIN saved or biometrics offered") {
            main.top()?.javaClass?.simpleName == landing ||
                pin.childFragmentManager.findFragmentByTag("BiometryConfirmation")?.view != null
        }
        pin.childFragmentManager.findFragmentByTag("BiometryConfirmation")?.let(atBiometrics)
        main.await(landing)
    }

    /** Selects a tab of the tab bar and returns its screen once shown. */
    fun MainActivity.tab(id: Int, tag: String): Fragment {
        val tabs = await("BottomNavigationFragment")
        (tabs.view("bottom_navigation") as com.google.android.material.bottomnavigation.BottomNavigationView).selectedItemId = id
        waitFor(what = "tab $tag") { tabs.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return tabs.childFragmentManager.findFragmentByTag(tag)!!
    }

    /** Waits until [root] shows a text containing [text], then taps the view that takes the tap. */
    fun Activity.tapText(root: () -> View, text: String, exact: Boolean = false) {
        fun matches(v: View) = v is TextView && v.isShown && (if (exact) v.text.toString() == text else v.text.contains(text))
        waitFor(what = "\"$text\" shown") { layout(); root().all().any(::matches) }
        val label = root().all().first(::matches)
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The shown dialog fragment (bottom sheet) named [name], wherever it was added. */
    fun FragmentActivity.sheet(name: String): androidx.fragment.app.DialogFragment {
        fun all(fm: androidx.fragment.app.FragmentManager): Sequence<Fragment> =
            fm.fragments.asSequence().flatMap { sequenceOf(it) + all(it.childFragmentManager) }
        waitFor(what = "sheet $name") { all(supportFragmentManager).any { it.javaClass.simpleName == name && it.view != null } }
        return all(supportFragmentManager).first { it.javaClass.simpleName == name } as androidx.fragment.app.DialogFragment
    }

    /** The camera of the scan screen hands its detectors frames of a printed QR code, as its analyzer does, once
     *  the screen waits for a result (after a result it waits again only when it is resumed), until one is taken:
     *  the detectors miss some codes in a frame, and the camera's next frame sees the code turned, as a hand holds it. */
    fun MainActivity.scan(text: String) {
        val scanner = await("ScanFragment").requireView().all().filterIsInstance<ScannerView>().first()
        waitFor(what = "detectors started") { scanner.scanDetector != null && scanner.isWaitingForResult }
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        waitFor(what = "frame of $text taken") {
            if (scanner.isWaitingForResult) {
                val frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
                for (x in 0 until 300) for (y in 0 until 300) frame.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                scanner.scanDetector!!.scan(frame, null)
                matrix.rotate90()
            }
            !scanner.isWaitingForResult
        }
    }

    /** The Chat tab of the tab bar: the chat's fragment once shown. */
    fun MainActivity.chatTab(): Fragment = tab(R.id.tab_chat, "chat")

    /** Every fragment under this one, depth first. */
    fun Fragment.descendants(): Sequence<Fragment> =
        childFragmentManager.fragments.asSequence().flatMap { sequenceOf(it) + it.descendants() }

    /** The fragment named [name] shown anywhere in the activity (resumed, with its view), or null. */
    fun FragmentActivity.shown(name: String): Fragment? =
        supportFragmentManager.fragments.asSequence().flatMap { sequenceOf(it) + it.descendants() }
            .firstOrNull { it.javaClass.simpleName == name && it.view != null && it.isResumed }

    /** The form's field editor once it shows the field [name]. */
    internal fun FragmentActivity.editor(name: String): FieldFragment {
        waitFor(what = "editor of $name") { layout(); (shown("FieldFragment") as? FieldFragment)?.navArgs?.value?.fieldPreview?.fieldName == name }
        return shown("FieldFragment") as FieldFragment
    }

    /** Types [text] key by key at the end of the editor's input, then taps "next". */
    internal fun FieldFragment.type(text: String, next: Boolean = true) {
        val input = binding!!.input
        for (key in text) {
            input.setSelection(input.length())
            input.text.insert(input.length(), key.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
        if (next) binding!!.navigation.binding.nextButton.performClick()
    }

    /** A new customer [phone] signs up and opens the scoring questionnaire to fill in by hand (start page → variants →
     *  form): its screen and its form, at step 1. */
    fun MainActivity.questionnaire(phone: String): Pair<Fragment, FormFeature> {
        signUp(this, phone, landing = "StartPageFragment")
        val start = await("StartPageFragment")
        // the button takes its label (and its tap) with the page's data
        waitFor(what = "start page steps") {
            layout(); start.view("button").let { b -> b.isShown && b.all().any { it is TextView && it.text.isNotEmpty() } }
        }
        start.view("button").performClick()
        // the variants' second card is "fill in by hand": the customer swipes to it, and the button follows the card
        val variants = await("ScoringVariantsOfSignUpFragment")
        lateinit var cards: RecyclerView
        waitFor(what = "variants' cards") {
            layout()
            variants.requireView().all().filterIsInstance<RecyclerView>().firstOrNull { (it.adapter?.itemCount ?: 0) == 2 }?.also { cards = it } != null
        }
        // its cards are as wide as the phone's screen
        layout(resources.displayMetrics.widthPixels)
        cards.scrollBy(cards.width, 0)
        tapText({ variants.view("button") }, "Заполнить")
        val scoring = await("ScoringFormsFragment")
        waitFor(what = "questionnaire step 1") { layout(); scoring.requireView().withText("Фамилия") != null }
        return scoring to (scoring as FormDIHolder).getDI()!!.koinApplication.koin.get()
    }

    /** The customer fills in the questionnaire's step 1 field by field in the editor ("next" after each), sends it
     *  and fills in step 2: the income, the [employment] choice, the card the income comes to (after a mistyped one, if
     *  [mistypedCardFirst]), the consent (not sent). */
    fun MainActivity.fillQuestionnaire(scoring: Fragment, form: FormFeature, employment: String = "Работаю по найму", mistypedCardFirst: Boolean = false) {
        scoring.requireView().clickText("Фамилия")
        editor("last_name").type("Петров")
        editor("first_name").type("Иван")
        editor("middle_name").type("")
        editor("birth_date").type("01021990")
        editor("passport").type("4510123456")
        tapText({ scoring.requireView() }, "Продолжить")
        waitFor(what = "questionnaire step 2") { layout(); form.state.step == 2L && !form.state.progress }
        tapText({ scoring.requireView() }, "Ежемесячный доход")
        editor("income").type("60000")
        editor("employment").requireView().clickText(employment)
        // a card number whose check digit is wrong is refused with the default message (its rule has none)
        if (mistypedCardFirst) {
            editor("salary_card").apply { type("2200700000004242", next = false) }
            waitFor(what = "card number refused") { layout(); editor("salary_card").binding!!.error.text.toString() == "Неверное значение" }
            editor("salary_card").binding!!.input.setText("")
        }
        editor("salary_card").type("2200700000004241")
        tapText({ scoring.requireView() }, "Согласен на обработку")
    }
}
