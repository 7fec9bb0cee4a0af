/*
 * Builds one DownloadManager request for an update file when the object is created, and hands it
 * to the system download service on demand. The constructor fixes the network policy, MIME type,
 * notification text and destination file, so enqueueDownload only submits the ready request and
 * returns the id that DownloadManager assigns.
 */
package ru.cylevik.updater

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

internal class ApkDownloader(
    context: Context,
    fileName: String,
    url: String,
    wifiOnly: Boolean,
) {
    private val downloadManager: DownloadManager
    private val request: DownloadManager.Request

    init {
        val uri = Uri.parse(url)
        request = DownloadManager.Request(uri)
        // With wifiOnly true only Wi-Fi is allowed; otherwise the two flags are OR-ed so either
        // mobile data or Wi-Fi may carry the download.
        val allowedNetworks =
            if (wifiOnly) {
                DownloadManager.Request.NETWORK_WIFI
            } else {
                DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
            }
        // The MIME type comes from the URL's extension, e.g. a URL ending in "update.apk" gives
        // "apk", which MimeTypeMap then looks up.
        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        val description = context.getString(R.string.update_app_download_attachment)
        val apkFileFinder = ApkFileFinder(context, fileName)
        // The file lands in an "apk" folder under ApkFileFinder's externalFilesDir, named after
        // fileName.
        val tempFileInAppInternalDir =
            File(File(apkFileFinder.externalFilesDir, "apk"), fileName)
        downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        log(UpdateManagerImpl.logTag, "makeDownloadRequest uri: $uri")
        request.setAllowedNetworkTypes(allowedNetworks)
        request.setMimeType(mimeType)
        request.setTitle(fileName)
        request.setDescription(description)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationUri(Uri.fromFile(tempFileInAppInternalDir))
    }

    /**
     * Every call submits the same prepared request again, so each call starts a separate download
     * with its own id.
     */
    fun enqueueDownload(): Long {
        log(UpdateManagerImpl.logTag, "makeDownloadRequest request: $request")
        val id = downloadManager.enqueue(request)
        log(UpdateManagerImpl.logTag, "makeDownloadRequest enqueue: $request")
        return id
    }
}
