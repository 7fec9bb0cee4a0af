package ru.cylevik.updater

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import java.io.File
import java.util.Properties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.configuration.ApkSource
import ru.cylevik.updater.configuration.Configuration
import ru.cylevik.updater.configuration.ConfigurationBuilder
import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType

/** form-C1..C5: the updater as ApkUpdater wires it, with the app's configuration (installed build 1315). */
@RunWith(RobolectricTestRunner::class)
class ApkUpdaterTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Pair<String, UpdaterNotificationType>>()
    private val events = mutableListOf<UpdaterEvent>()
    private lateinit var manager: UpdateManager

    private val listener = object : UpdateManagerListener {
        override fun onUpdaterEvent(updaterEvent: UpdaterEvent) { events += updaterEvent }
        override fun onUpdateApkError(error: String) { events += UpdaterEvent.UpdaterErrorEvent.UpdaterDownloadErrorEvent(Throwable(error)) }
        override fun showUpdaterNotification(positiveText: String, notificationText: String, notificationDescription: String?, type: UpdaterNotificationType) {
            shown += positiveText to type
        }
        override fun dismissUpdaterNotification() = Unit
    }

    @Before
    fun wire() {
        // ApkUpdater keeps one instance per process; each test builds the same wiring on its own app
        UpdaterComponentHolder.updaterComponent = null
        ApkUpdater.init(app)
        val component = UpdaterComponentHolder.updaterComponent!!
        val storage = component.settingsProvider.get() as UpdaterCallbacks
        manager = UpdateManagerImpl(app, UpdaterEnvironment(app), DownloadMonitor(app, storage), ApkInstaller(app),
            app.resources, storage)
    }

    private fun configuration(builtUnix: Long): Configuration = ConfigurationBuilder()
        .withGoogleSource(ApkSource("http://127.0.0.1:1/static/plait.apk", builtUnix))
        .withHuaweiSource(ApkSource("http://127.0.0.1:1/static/plait.apk", builtUnix))
        .withVersionCode(1315)
        .withDownloadFeature(true)
        .withTimeToOpenNextStart("70")
        .withTimeToClose("700")
        .withApkName("plait.apk")
        .build()

    @Test
    fun newerBuildShowsUpdatePromptAndDismissalIsRemembered() {
        manager.loadUpdaterFeature(listener, configuration(1_765_000_000))
        assertEquals(listOf("Обновить" to UpdaterNotificationType.UPDATE), shown)

        manager.setLastEntryTime(UpdaterNotificationType.UPDATE)
        manager.loadUpdaterFeature(listener, configuration(1_765_000_000))
        assertEquals(1, shown.size)
    }

    @Test
    fun sameBuildShowsNothing() {
        manager.loadUpdaterFeature(listener, configuration(1315))
        assertTrue(shown.isEmpty())
        assertEquals(listOf<UpdaterEvent>(UpdaterEvent.UpdaterActionEvent.UpdaterAlreadyInstalledEvent), events)
    }

    @Test
    fun completedDownloadIsInstalledThroughFileProvider() {
        manager.loadUpdaterFeature(listener, configuration(1_765_000_000))
        manager.executeUpdateApk()

        val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = shadowOf(downloads).getRequest(0)
        assertEquals("http://127.0.0.1:1/static/plait.apk", shadowOf(request).uri.toString())
        // the system download manager writes the file and reports it; here a real package archive
        val apk = File(app.getExternalFilesDir(null), "apk/plait.apk")
        apk.parentFile!!.mkdirs()
        val props = Properties().apply { ApkUpdaterTest::class.java.classLoader.getResourceAsStream("com/android/tools/test_config.properties").use { load(it) } }
        File(props.getProperty("android_resource_apk")).copyTo(apk, overwrite = true)
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()

        manager.executeInstallApk()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content://ru.zenrolio.updater.fileprovider/apk/plait.apk", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
