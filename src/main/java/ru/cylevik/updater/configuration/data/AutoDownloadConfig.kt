package ru.cylevik.updater.configuration.data

/**
 * Configuration of automatic download
 *
 * @param autoDownload - downloads occur automatically
 * @param wifiOnly - automatically download only in wifi
 * @param minFreeSpace - the minimum amount of free space that must be present to initiate a download
 * @param timeToWaitToStart - time to wait before automatically starting the download
 */
data class AutoDownloadConfig(
    val autoDownload: Boolean,
    val wifiOnly: Boolean = false,
    val minFreeSpace: Long,
    val timeToWaitToStart: Long
)
