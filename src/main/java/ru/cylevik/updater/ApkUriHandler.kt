/*
 * Forwards a downloaded APK's Uri and its paired string to the update manager, ignoring a null
 * pair or null Uri.
 */
package ru.cylevik.updater

import android.net.Uri

internal class ApkUriHandler(private val updateController: UpdateManagerImpl) :
    (Pair<Uri?, String>?) -> Unit {
    override fun invoke(value: Pair<Uri?, String>?) {
        if (value != null) {
            if (value.first != null) {
                updateController.openDownloadedApk(value.first!!, value.second)
            }
        }
    }
}
