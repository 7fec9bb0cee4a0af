package ru.zenrolio.host

import android.app.ActivityManager
import android.os.Process
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow

/**
 * The emulated device as a phone has it when the app's process starts (Robolectric calls this before
 * it creates each test's Application): the app runs in its main process, which the process table
 * lists (App and push_lite start only there), and the device has an ANDROID_ID.
 */
class DeviceSetup : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = ActivityManager.RunningAppProcessInfo().apply {
            pid = Process.myPid()
            uid = Process.myUid()
            processName = "ru.zenrolio"
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
        shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setProcesses(listOf(main))
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5a1e2b3c4d5e6f70")
    }
}
