/*
 * Checks the update prompt the tab bar shows from the updater. With remote config naming a newer
 * build, tapping update enqueues a download, which the test performs itself and reports complete.
 * The prompt then turns into an install button that opens the package installer. With both stores'
 * build times set to a fixed value, no prompt is created. The prompt is read straight from the tab
 * bar fragment's private updateAppView field.
 */
package ru.zenrolio.app

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cylevik.updater.DownloadManagerWithMediaType
import ru.cylevik.updater.R
import java.io.File
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.Tab

/** From the app's start: the tab bar asks the updater whether remote config names a newer build. */
@RunWith(RobolectricTestRunner::class)
class UpdateFromStartTest {

    companion object {
        /** The app reads its server settings and push token as it starts, before a test method runs. */
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /**
     * Launches, waits for any first screen, then replaces the root with the tab bar opened on More
     * and returns its fragment.
     */
    private fun tabBar(): Fragment {
        val main = launch()
        waitFor(what = "first screen") { main.top() != null }
        main.navigationDelegate.newRootScreen(AppScreen.BottomNavigation.forTab(Tab.MORE))
        return main.await("BottomNavigationFragment")
    }

    /**
     * Reads updateAppView by reflection on the fragment's own class; null means the field holds no
     * prompt.
     */
    private fun Fragment.prompt(): PopupWindow? =
        javaClass.getDeclaredField("updateAppView").apply { isAccessible = true }.get(this) as PopupWindow?

    @Test
    @Config(shadows = [DownloadManagerWithMediaType::class])
    fun newerBuildInRemoteConfigShowsTheUpdatePrompt() {
        // the stand-in's config names its newer build
        val tabs = tabBar()
        waitFor(what = "update prompt") { tabs.prompt()?.isShowing == true }
        // "update" downloads it; the download manager completes it; the prompt offers to install; "install" starts the installer
        tabs.prompt()!!.contentView.findViewById<View>(R.id.button_update).performClick()
        val downloads = AppDriver.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // getRequest(0) is the first request enqueued with the download manager, the one the
        // update tap made.
        val request = shadowOf(shadowOf(downloads).getRequest(0))
        // The file is fetched from the request's URI and written to its destination path, creating
        // missing parent directories first.
        OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().use {
            File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(it.body!!.bytes())
        }
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // (a download takes longer than the tab bar's 5 s debounce of its prompts)
        Thread.sleep(5_100)
        AppDriver.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        val install = AppDriver.app.getString(R.string.updater_button_install)
        // The same button must now read the updater's install string.
        waitFor(what = "install prompt") { tabs.prompt()?.isShowing == true && tabs.prompt()!!.contentView.findViewById<TextView>(R.id.button_update).text.toString() == install }
        tabs.prompt()!!.contentView.findViewById<View>(R.id.button_update).performClick()
        // (the app asked for the notification permission before: the installer is the next screen it started)
        val installer = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", installer.type)
    }

    @Test
    fun sameBuildShowsNoPrompt() {
        val stores = listOf("google", "huawei").map { "config_updater_${it}_created_unix" }
        // Both store keys get the same fixed value.
        stores.forEach { StandIn.server.setConfig(it, "1315") }
        try {
            val tabs = tabBar()
            // A three-second window is passed by polling the clock, since no event signals that
            // nothing was shown.
            val end = System.currentTimeMillis() + 3_000
            waitFor(what = "3 s") { System.currentTimeMillis() > end }
            assertEquals(null, tabs.prompt())
        } finally {
            // the server's own value again: its start time, newer than the installed build
            stores.forEach { StandIn.server.setConfig(it, (System.currentTimeMillis() / 1000).toString()) }
        }
    }
}
