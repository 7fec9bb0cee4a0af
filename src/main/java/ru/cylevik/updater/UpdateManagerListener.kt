/*
 * Host-side callbacks that the updater uses to report events and errors and to show or dismiss its
 * notification; notificationDescription may be null.
 */
package ru.cylevik.updater

import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType

interface UpdateManagerListener {
    fun onUpdaterEvent(updaterEvent: UpdaterEvent)
    fun onUpdateApkError(error: String)

    fun showUpdaterNotification(
        positiveText: String,
        notificationText: String,
        notificationDescription: String?,
        type: UpdaterNotificationType
    )

    fun dismissUpdaterNotification()
}
