/*
 * Exercises UpdateManagerImpl built from the same parts ApkUpdater.init wires, against the remote
 * config served by StandIn.server. A Configuration is built through AutoUpdateMediator from that
 * JSON, and loadUpdaterFeature decides whether to prompt. The listener records prompts in shown
 * and events in events for the asserts. The download test plays the download manager's role
 * itself: it fetches the file, marks the shadow request successful and broadcasts completion
 * before asking for the install intent. DownloadManagerWithMediaType replaces Robolectric's shadow
 * so that query results carry a media-type column.
 */
package ru.cylevik.updater

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager
import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.configuration.Configuration
import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.domain.autoupdate.AutoUpdateMediator
import ru.zenrolio.host.StandIn
import ru.zenrolio.localization.api.LocalizationProvider

/**
 * The system download manager as Robolectric's shadow hosts it, with the media-type column that the
 * real one's cursor has and the shadow's lacks.
 */
@Implements(DownloadManager::class)
class DownloadManagerWithMediaType : ShadowDownloadManager() {
    @Implementation
    override fun query(query: DownloadManager.Query): Cursor {
        val rows = super.query(query)
        val out = MatrixCursor(arrayOf(DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
            DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_MEDIA_TYPE))
        // moveToFirst guards the do-while, so the loop body never runs on an empty cursor.
        if (rows.moveToFirst()) do {
            val request = shadowOf(getRequest(rows.getLong(rows.getColumnIndex(DownloadManager.COLUMN_ID))))
            out.addRow(arrayOf(request.id, request.status, 0, request.destination.toString(), request.mimeType))
        } while (rows.moveToNext())
        return out
    }
}

/** The updater as ApkUpdater wires it, with the app's configuration (installed build 1315). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DownloadManagerWithMediaType::class])
class ApkUpdaterTest {

    /**
     * A getter, so every access reads the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Pair<String, UpdaterNotificationType>>()
    private val events = mutableListOf<UpdaterEvent>()
    private lateinit var manager: UpdateManager

    /**
     * Error strings are wrapped as download error events, so every outcome lands in the one events
     * list.
     */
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
        // The settings provider is cast to UpdaterCallbacks, and the same object is given to both
        // DownloadMonitor and the manager.
        val storage = component.settingsProvider.get() as UpdaterCallbacks
        manager = UpdateManagerImpl(app, UpdaterEnvironment(app), DownloadMonitor(app, storage), ApkInstaller(app),
            app.resources, storage)
    }

    /** The app's configuration as AutoUpdateMediator makes it from the stand-in server's remote config. */
    private fun configuration(config: JsonObject = remoteConfig()): Configuration {
        val values = object : ConfigProvider {
            override suspend fun getConfigValue(id: Int) = config.get(app.resources.getResourceEntryName(id)).asString
            override suspend fun getConfigKey(id: Int) = getConfigValue(id).toLong()
            override suspend fun getConfigDefault(id: Int) = getConfigValue(id).toBoolean()
            override suspend fun refreshConfig() = Unit
        }
        val texts = object : LocalizationProvider {
            override suspend fun loadLocalizations() = Unit
            override fun getString(id: Int) = app.getString(id)
            // Returns the name as it is, with no lookup.
            override fun getStringByName(text: String) = text
        }
        // !! makes a null configuration fail the test at once.
        return runBlocking { AutoUpdateMediator(values, texts).loadConfiguration()!! }
    }

    /**
     * Sends a GET to the config endpoint; use closes the response after the body has been parsed
     * as a JSON object.
     */
    private fun remoteConfig(): JsonObject = OkHttpClient().newCall(Request.Builder()
        .url(StandIn.server.url() + "api/mobile/v1/configs").build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun newerBuildShowsUpdatePromptAndDismissalIsRemembered() {
        manager.loadUpdaterFeature(listener, configuration())
        // Expects exactly one prompt, with the "Обновить" positive text and the UPDATE type.
        assertEquals(listOf("Обновить" to UpdaterNotificationType.UPDATE), shown)

        // Recording the entry time for UPDATE makes the next load skip the prompt, so shown keeps
        // its single entry.
        manager.setLastEntryTime(UpdaterNotificationType.UPDATE)
        manager.loadUpdaterFeature(listener, configuration())
        assertEquals(1, shown.size)
    }

    @Test
    fun sameBuildShowsNothing() {
        // the server names the installed build (1315) as its latest
        val served = remoteConfig()
        // Both store keys get the installed build number 1315. The finally block restores the
        // served values, so later tests see the original config even if loading throws.
        val stores = listOf("google", "huawei").map { "config_updater_${it}_created_unix" }
        stores.forEach { StandIn.server.setConfig(it, "1315") }
        try {
            manager.loadUpdaterFeature(listener, configuration())
        } finally {
            stores.forEach { StandIn.server.setConfig(it, served.get(it).asString) }
        }
        assertTrue(shown.isEmpty())
        // The only event must be the already-installed one, with no error reported.
        assertEquals(listOf<UpdaterEvent>(UpdaterEvent.UpdaterActionEvent.UpdaterAlreadyInstalledEvent), events)
    }

    @Test
    fun completedDownloadIsInstalledThroughFileProvider() {
        val config = remoteConfig()
        manager.loadUpdaterFeature(listener, configuration(config))
        manager.executeUpdateApk()

        val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The updater's download is the first request the shadow recorded, at index 0.
        val request = shadowOf(downloads).getRequest(0)
        assertEquals(config.get("config_updater_google_url").asString, shadowOf(request).uri.toString())
        // the download manager's part: fetch the file from the server into the request's destination
        OkHttpClient().newCall(Request.Builder().url(shadowOf(request).uri.toString()).build()).execute().use {
            // Writes the fetched bytes to the request's destination path, creating its parent
            // folders first.
            File(shadowOf(request).destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(it.body!!.bytes())
        }
        // Marks the request as done and sends the completion broadcast with id 0. Idling the main
        // looper then lets receivers handle it before errors are checked.
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.none { it is UpdaterEvent.UpdaterErrorEvent })

        manager.executeInstallApk()
        // nextStartedActivity takes the intent the install started from the shadow application.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content://ru.zenrolio.updater.fileprovider/apk/plait.apk", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
        // Infix and binds tighter than !=, so this reads as (flags and
        // FLAG_GRANT_READ_URI_PERMISSION) != 0.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
