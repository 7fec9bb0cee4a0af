/*
 * Finds a downloaded APK inside the apk folder of the app's external files directory, and prefers
 * the file with the exact requested name.
 */
package ru.cylevik.updater

import android.content.Context
import java.io.File

class ApkFileFinder(context: Context, val fileName: String) {

    val externalFilesDir = context.getExternalFilesDir(null)

    fun getApkFile(): File? {
        val idealDir = File(externalFilesDir, "apk")

        val exactFile = File(idealDir, fileName)
        if (exactFile.isFile && exactFile.exists()) {
                return exactFile
        }

        // Otherwise takes the first entry that app.install.ApkFileFilter accepts; a missing folder
        // or a failed listing gives null.
        val existingDir = exactFile.parentFile?.takeIf { it.exists() && it.isDirectory }
            ?: return null

        return existingDir.listFiles(app.install.ApkFileFilter())?.firstOrNull()
    }
}
