/*
 * Looks up a downloaded APK by name and checks that PackageManager can parse it as a package
 * archive, throwing UpdaterException when the file is absent or cannot be parsed.
 */
package ru.cylevik.updater

import android.content.Context

class ApkInstaller(
    val context: Context,
) {

    fun installApkFromFile(fileName: String) {
        val apkFile = ApkFileFinder(context, fileName).getApkFile()
            ?: throw UpdaterException("file not exists")
        val filePath = apkFile.absolutePath
        validateApkFile(filePath)
    }

    fun validateApkFile(filePath: String) {
        if (context.packageManager.getPackageArchiveInfo(filePath, 0) == null) {
            throw UpdaterException("file is not valid")
        }
    }
}
