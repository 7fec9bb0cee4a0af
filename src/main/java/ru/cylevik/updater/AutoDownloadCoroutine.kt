/*
 * Starts an automatic APK update: it returns early when free internal memory is too low, waits the
 * start delay, then starts the download on the main thread.
 */
package ru.cylevik.updater

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import ru.cylevik.updater.configuration.data.AutoDownloadConfig
import ru.cylevik.updater.utils.ApkDirectory

internal suspend fun UpdateManagerImpl.autoDownload(
    config: AutoDownloadConfig,
    startDelay: Long
) {
    val minSpace = config.minFreeSpace
    val availableSpace = ApkDirectory.getAvailableInternalMemorySize(context)
    // Space is checked once, before the delay, and equal amounts also abort: with minFreeSpace 100
    // and 100 available, nothing happens.
    if (availableSpace <= minSpace) {
        return
    }
    delay(startDelay)
    // Stored on the manager before the update is launched below.
    wifiOnly = config.wifiOnly

    log(
        tag = UpdateManagerImpl.logTag,
        message = "launchAutoupdateIfEnabled, minSpace: $minSpace, wifiOnly: $wifiOnly",
    )

    withContext(Dispatchers.Main) {
        listener.dismissUpdaterNotification();
        executeUpdateApk()
    }
}
