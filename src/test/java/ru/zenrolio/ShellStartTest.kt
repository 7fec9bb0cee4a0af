/*
 * Boots the real App under Robolectric against the StandIn server and checks the app shell. This
 * covers the dependency graph, the splash-to-main hand-off, onboarding, deep links, navigation and
 * back press, resource ids, the HTTP stack, device id, config, metrics and localization. A screen
 * is recognised by the simple class name of the fragment in R.id.container. waitFor keeps running
 * the main looper until a condition holds. Several tests take the first value of depsMap and cast
 * it to the interface they need, because every entry is the same component.
 */
package ru.zenrolio

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.widget.Spinner
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.zenrolio.app.App
import ru.zenrolio.datastore.extensions.onboardingDataStore
import ru.zenrolio.datastore.extensions.deviceInfoDataStore
import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorageImpl
import android.provider.Settings
import ru.zenrolio.deeplink.DeepLinkProcessStatus
import ru.zenrolio.host.StandIn
import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.SessionStateHolder
import ru.zenrolio.navigation.core.Tab
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The app's own start: App → SplashActivity → MainActivity → first screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShellStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Touching the server before the class's tests run makes sure it exists before any
            // test starts the app's screens.
            StandIn.server
        }
    }

    /**
     * A getter, so each test reads the application Robolectric created for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * The condition is checked before the looper is idled, so a condition that is already true
     * returns at once. After the timeout, check throws IllegalStateException with the time limit
     * in its message.
     */
    private fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The fragment in the main container, or null when the container is empty.
     */
    private fun MainActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * setup() runs the activity through create, start and resume. The optional Uri is set as
     * intent data.
     */
    private fun startMain(uri: Uri? = null): MainActivity {
        val intent = android.content.Intent(app, MainActivity::class.java).setData(uri)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun startBuildsTheGraphAndHandsDepsToFeatures() {
        // every feature Deps is the one component; the push channel exists
        assertEquals(21, app.depsMap.size)
        // Collapsing the values into a set leaves one item, so every entry is the same component.
        assertEquals(1, app.depsMap.values.toSet().size)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(manager.getNotificationChannel("ru.zenrolio") != null)
    }

    @Test
    fun splashLoadsAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The test waits until the splash screen has started some activity, then checks that it is
        // MainActivity.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstStartShowsWelcomeThenFlagGoesToAuth() {
        val first = startMain()
        waitFor { first.top()?.javaClass?.simpleName == "WelcomeOnboardingFragment" }
        // The flag is written as the string "true" to the onboarding DataStore before a second
        // MainActivity starts, so that start skips the welcome screen.
        runBlocking { app.onboardingDataStore.edit { it[stringPreferencesKey("ONBOARDING_WAS_SHOWN")] = "true" } }
        val next = startMain()
        waitFor { next.top()?.javaClass?.simpleName?.startsWith("Auth") == true }
    }

    @Test
    fun infoDescDeepLinkOpensInfoScreenWithItsTexts() {
        val main = startMain()
        // The session is marked active before the deep link is processed.
        SessionStateHolder.sessionActive = true
        val statuses = mutableListOf<DeepLinkProcessStatus>()
        main.deepLinkProcessor.process(Uri.parse("zenrolio://INFO_DESC?title=Title&desc=Text&button_label=OK"), false) {
            statuses += it
        }
        waitFor { main.top()?.javaClass?.simpleName == "InfoDescriptionFragment" }
        // The callback was called exactly once, with PROCESSED.
        assertEquals(listOf(DeepLinkProcessStatus.PROCESSED), statuses)
        // Bundle.get(String) is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val args = main.top()!!.requireArguments().get("arguments") as InfoDescriptionArgs
        assertEquals(listOf("Title", "Text", "OK"), listOf(args.title, args.description, args.buttonLabel))
    }

    @Test
    fun developerPageListsStandsAndOpensLogs() {
        val main = startMain()
        main.navigationDelegate.navigateToSingle(AppScreen.DeveloperPage())
        waitFor { main.top()?.javaClass?.simpleName == "DeveloperFragment" }
        val view = main.top()!!.requireView()
        // The spinner is filled later than the view is created, so the test waits for its items.
        waitFor { view.findViewById<Spinner>(R.id.developer_host_spinner).count > 0 }
        assertEquals("PROD", view.findViewById<Spinner>(R.id.developer_host_spinner).selectedItem)
        val rows = view.findViewById<RecyclerView>(R.id.recycler_view)
        // A detached RecyclerView creates no row views until it is measured and laid out, and the
        // tall layout lets every row be created.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 20000)
        val logsRow = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { withText(it, app.getString(R.string.debug_show_logs)) != null }
        // The click listener may sit on a parent of the label, so the test climbs from the
        // TextView up to the first view that has one.
        withText(logsRow, app.getString(R.string.debug_show_logs))!!.let { generateSequence(it) { v -> v.parent as? android.view.View } }
            .first { it.hasOnClickListeners() }.performClick()
        waitFor { main.top()?.javaClass?.simpleName == "LogsFragment" }
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null.
     */
    private fun withText(v: android.view.View, text: String): android.view.View? = when (v) {
        is android.widget.TextView -> v.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun tabBarShowsTheTabItWasOpenedOn() {
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions thrown on other threads are collected here instead of going to the previous
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        val main = startMain()
        waitFor { main.top() != null }
        main.navigationDelegate.newRootScreen(AppScreen.BottomNavigation.forTab(Tab.MORE))
        waitFor { main.top()?.javaClass?.simpleName == "BottomNavigationFragment" }
        val tabs = main.top()!!
        waitFor { tabs.childFragmentManager.findFragmentByTag("MORE_FRAGMENT") != null }
        assertEquals(R.id.tab_more, tabs.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        // the tab bar starts the chat session, which the server refuses with no session (401); the
        // failed start does not kill the app
        runCatching { waitFor(3_000) { uncaught.any { it is ru.zenrolio.network.core.NetworkError } } }
        // The earlier handler is restored before the assertion, so a failure does not leave the
        // collecting handler installed.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), uncaught.filterIsInstance<ru.zenrolio.network.core.NetworkError>())
    }

    @Test
    fun everyIdTheCodeUsesByNumberNamesItsOwnResource() {
        // e.g. the session-start metric's name (0x7f140312) is its own string, not another's
        val ids = Regex("<public type=\"(\\w+)\" name=\"([^\"]+)\" id=\"0x(\\p{XDigit}+)\"")
            .findAll(java.io.File("../src/main/public.xml").readText()).toList()
        // Guards against a regex that matches nothing, which would make the loop below pass with
        // no checks.
        assertTrue(ids.isNotEmpty())
        for (id in ids) {
            val (type, name, value) = id.destructured
            // The captured digits are hex, so they are parsed in radix 16.
            val res = value.toInt(16)
            assertEquals("$type/$name", app.resources.getResourceTypeName(res) + "/" + app.resources.getResourceEntryName(res))
        }
    }

    @Test
    fun httpStackTurnsTheServersErrorBodyIntoItsTypedError() {
        // no session yet, so the server answers 401 {code: 201}
        val component = app.depsMap.values.first() as ru.zenrolio.di.AppComponent
        val request = okhttp3.Request.Builder().url(StandIn.server.url() + "api/mobile/v1/profile/threads-token").build()
        // The error is expected to be thrown from execute, not returned as a response.
        val error = runCatching { component.getOkHttpClient().newCall(request).execute() }.exceptionOrNull()
        // error.toString() is the failure message, so a failure shows what was thrown.
        assertTrue(error.toString(), error is ru.zenrolio.network.core.ClientUnauthorizedError)
    }

    @Test
    fun backPressLeavesTheScreenThenTheApp() {
        val main = startMain()
        waitFor { main.top() != null }
        // The first back press empties the container and the second finishes the activity.
        @Suppress("DEPRECATION") main.onBackPressed()
        waitFor { main.top() == null }
        @Suppress("DEPRECATION") main.onBackPressed()
        waitFor { main.isFinishing }
    }

    @Test
    fun deviceIdStaysTheFirstOneSeen() {
        val storage = DeviceInfoLocalStorageImpl(app, app.deviceInfoDataStore)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "first-id")
        // The first read stores the id; a changed ANDROID_ID must not replace it.
        val first = runBlocking { storage.getAndroidId() }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "second-id")
        assertEquals(first, runBlocking { storage.getAndroidId() })
    }

    @Test
    fun configRefreshStoresWhatTheServerSentAndLaterReadsReturnIt() {
        // the config comes from the stand-in server the setting points at
        StandIn.server.setConfig("tab_more", "Server value")
        val component = app.depsMap.values.first() as ru.zenrolio.config.api.ConfigDeps
        // The server URL's trailing slash is trimmed before the comparison.
        assertTrue(component.baseUrl().url.startsWith(StandIn.server.url().trimEnd('/')))
        val provider = (app.depsMap.values.first() as ru.zenrolio.di.AppComponent).getConfigProvider()
        runBlocking { provider.refreshConfig() }
        // Config values are looked up by string resource id.
        assertEquals("Server value", runBlocking { provider.getConfigValue(R.string.tab_more) })
        // each request's metric carries how long it took
        val durations = ShadowLog.getLogsForTag("AppMetrica").mapNotNull { Regex("duration=(\\d+)").find(it.msg)?.groupValues?.get(1)?.toLong() }
        // Listing the durations as the message shows their values if the check fails.
        assertTrue(durations.toString(), durations.isNotEmpty() && durations.all { it in 0..10_000 })
    }

    /**
     * The shadow class is borrowed from PushJobsFromStartTest to make Play services look
     * available.
     */
    @Test @Config(shadows = [ru.zenrolio.app.PushJobsFromStartTest.PlayServices::class])
    fun anActionWithAttributesReachesOnlyTheReportersThatTakeAttributedEvents() {
        // with Play services Firebase reports, but it takes plain events only; AppMetrica takes both
        app.metricProvider.logAction("tariff_opened", linkedMapOf<String, Any>("tariff" to "basic"))
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").any { "tariff_opened" in it.msg })
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { "tariff_opened" in it })
    }

    @Test
    fun localizationFromServerWinsOverTheBundledString() {
        StandIn.server.setLocale("tab_chat", "Support")
        val localization = (app.depsMap.values.first() as ru.zenrolio.di.AppComponent).getLocalizationProvider()
        runBlocking { localization.loadLocalizations() }
        assertEquals("Support", localization.getString(R.string.tab_chat))
        // A key the server did not send falls back to the bundled string.
        assertEquals(app.getString(R.string.tab_orders), localization.getString(R.string.tab_orders))
    }

    @Test
    fun localizationOnALaterStartStillHasTheServerStrings() {
        // an earlier start saved the time of its fetch; the server has no newer change
        StandIn.server.setLocale("tab_chat", "Support")
        // The saved time is one millisecond in the future. commit() writes it synchronously,
        // before the load reads it.
        app.getSharedPreferences("localization_shared_preferences", Context.MODE_PRIVATE).edit()
            .putString("LAST_MODIFIED_TIMESTAMP", "${System.currentTimeMillis() + 1}").commit()
        val localization = (app.depsMap.values.first() as ru.zenrolio.di.AppComponent).getLocalizationProvider()
        runBlocking { localization.loadLocalizations() }
        assertEquals("Support", localization.getString(R.string.tab_chat))
    }

    @Test
    fun localizationSavedFromTheServerIsReadBackFromItsDatabase() {
        StandIn.server.setLocale("tab_chat", "Support")
        val localization = (app.depsMap.values.first() as ru.zenrolio.di.AppComponent).getLocalizationProvider()
        runBlocking { localization.loadLocalizations() }
        // The database is opened directly to check that the load saved something, then closed.
        val database = ru.zenrolio.localization.impl.di.LocalizationModule.provideLocalizationDatabase(app)
        assertTrue(runBlocking { database.getDao().getLocalization() } != null)
        database.close()
    }
}
