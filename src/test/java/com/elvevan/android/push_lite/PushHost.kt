/*
 * Test helper whose calls come in a fixed order. start prepares the environment before the SDK's
 * controller is created. waitFor drives the main looper until an asynchronous result shows up.
 * subscribe sends the two server calls that bind a device to a phone. start and subscribe both use
 * the shared StandIn server.
 */
package com.elvevan.android.push_lite

import android.app.ActivityManager
import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.elvevan.android.push_lite.di.DaggerInjector
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.host.StandIn

/**
 * push_lite in this test's application, as in the app's main process: its process-wide singletons
 * (WorkManager, the SDK's Dagger graph) are made anew for each test's application, and the process
 * list that Robolectric leaves empty names this process, which init() checks. FCM, the host that
 * gives the device its push token, hands a token.
 */
object PushHost {

    fun start(app: Application) {
        // Read only for its side effect: it forces StandIn's initialization before the token and
        // SDK setup below.
        StandIn.server
        // A random token on each call keeps every test's device distinct.
        FirebaseMessaging.getInstance().setToken("fcm-" + java.util.UUID.randomUUID())
        // WorkManager.initialize refuses a second initialization in one process, so the default
        // instance and the delegate are cleared first.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        // With these fields nulled, the SDK builds its Dagger components again against the current
        // application instead of reusing ones from an earlier test.
        listOf("libComponent", "pushComponent").forEach {
            DaggerInjector::class.java.getDeclaredField(it).apply { isAccessible = true }.set(DaggerInjector, null)
        }
        // A device names the main process after the package when the manifest names none
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo().apply {
                // The entry carries this process's pid, so a lookup by pid finds it.
                pid = android.os.Process.myPid()
                processName = app.applicationInfo.processName
            }))
    }

    fun waitFor(condition: () -> Boolean) {
        // The deadline is 20 s. The condition is tested before each wait, so a condition that is
        // already true returns at once.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            // Idling runs work posted to the main looper, such as broadcast delivery. The sleep
            // gives background threads, like WorkManager's, time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** What the app's NotificationProvider sends: the push address bound to the customer's phone, subscription on. */
    fun subscribe(phone: String, deviceUid: String, deviceAddress: String) {
        // Registration is sent before subscription, and each call blocks until the server answers.
        post("api/mobile/v1/notifications/registration",
            """{"phone":"$phone","deviceUid":"$deviceUid","deviceAddress":"$deviceAddress"}""")
        post("api/mobile/v1/notifications/subscription", """{"phone":"$phone","deviceUid":"$deviceUid","setEnabled":true}""")
    }

    private fun post(path: String, json: String) {
        val body = json.toRequestBody("application/json".toMediaType())
        // path is appended to the server URL with no separator added. The response is closed
        // unread to release the connection, and its status is not checked.
        OkHttpClient().newCall(Request.Builder().url(StandIn.server.url() + path).post(body).build()).execute().close()
    }
}
