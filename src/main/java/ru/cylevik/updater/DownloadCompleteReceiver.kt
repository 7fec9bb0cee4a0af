/*
 * Broadcast receiver that turns a DownloadManager completion broadcast into a pair of local URI
 * and MIME type for the callback. It records the download status through the monitor's callbacks
 * and clears the monitor's registered flag. A download that did not succeed goes to the monitor's
 * handleDownloadCursor.
 */
package ru.cylevik.updater

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import ru.cylevik.updater.type.UpdateStatus
import ru.cylevik.updater.type.UpdaterEvent

class DownloadCompleteReceiver(
    val downloadController: DownloadMonitor,
    val callback: (Pair<Uri?, String?>?) -> Unit
) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        log(UpdateManagerImpl.logTag, "onReceive, action $action, intent: $intent")
        var uri: Uri? = null
        var mimeType: String? = null


        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
            // The status starts as NOT_DOWNLOADED and becomes DOWNLOADED only after the URI and
            // MIME type have been read successfully.
            downloadController.callbacks.setApkUpdateStatus(UpdateStatus.NOT_DOWNLOADED.value)
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            downloadController.registered = false
            val dm = downloadController.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query().setFilterById(id)
            val cursor = dm.query(query)
            // Only the first row is read, because the query is filtered to a single download id.
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                try {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        val uriString = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        mimeType = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))


                        uri = uriString.toUri()
                        cursor.close()
                        downloadController.callbacks.setApkUpdateStatus(UpdateStatus.DOWNLOADED.value)
                    } else {
                        downloadController.handleDownloadCursor(cursor)
                    }
                } catch (e: IllegalArgumentException) {
                    // getColumnIndexOrThrow raises IllegalArgumentException when a column is
                    // missing; that case is reported to completionListener as a download error
                    // event.
                    downloadController.callbacks.setApkUpdateStatus(UpdateStatus.NOT_DOWNLOADED.value)
                    log(UpdateManagerImpl.logTag, e.toString())
                    downloadController.completionListener?.invoke(
                        UpdaterEvent.UpdaterErrorEvent.UpdaterDownloadErrorEvent(e)
                    )
                }
            }

            cursor?.close()
        } else {
            downloadController.registered = false
        }

        // Example: a successful download passes Pair(uri, mimeType); a failed download, an empty
        // query or a broadcast with another action leaves both values null, so null is passed.
        callback(
            if (uri !== null || mimeType !== null) {
                Pair(uri, mimeType)
            } else {
                null
            }
        )
    }
}
