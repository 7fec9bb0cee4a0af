/*
 * Accepts files whose name ends in .apk, matched case-sensitively, so a name ending in .APK is
 * rejected.
 */
package app.install

import java.io.File
import java.io.FileFilter

class ApkFileFilter : FileFilter {
    override fun accept(file: File) = file.name.endsWith(".apk", false)
}
