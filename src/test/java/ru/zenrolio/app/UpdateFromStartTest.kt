package ru.zenrolio.app

import android.widget.PopupWindow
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

/** Issue 11 from the app's start: the tab bar asks the updater whether remote config names a newer build. */
@RunWith(RobolectricTestRunner::class)
class UpdateFromStartTest {

    companion object {
        /** The app reads its server settings and push token as it starts, before a test method runs. */
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    private fun tabBar(): Fragment {
        val main = launch()
        waitFor(what = "first screen") { main.top() != null }
        main.navigationDelegate.openScreenForResult(AppScreen.BottomNavigation.forTab(Tab.MORE))
        return main.await("BottomNavigationFragment")
    }

    private fun Fragment.prompt(): PopupWindow? =
        javaClass.getDeclaredField("updateAppView").apply { isAccessible = true }.get(this) as PopupWindow?

    @Test
    fun newerBuildInRemoteConfigShowsTheUpdatePrompt() {
        // shell-D2, form-C1..C3: the stand-in's config names its newer build
        val tabs = tabBar()
        waitFor(what = "update prompt") { tabs.prompt()?.isShowing == true }
    }

    @Test
    fun sameBuildShowsNoPrompt() {
        val stores = listOf("google", "huawei").map { "config_updater_${it}_created_unix" }
        stores.forEach { StandIn.server.setConfig(it, "1315") }
        try {
            val tabs = tabBar()
            val end = System.currentTimeMillis() + 3_000
            waitFor(what = "3 s") { System.currentTimeMillis() > end }
            assertEquals(null, tabs.prompt())
        } finally {
            // the server's own value again: its start time, newer than the installed build
            stores.forEach { StandIn.server.setConfig(it, (System.currentTimeMillis() / 1000).toString()) }
        }
    }
}
