/*
 * Parcelable wrapper around a PDF location URI that can be built from a URI, file or string, and
 * is classified by scheme as a local file or remote HTTP(S).
 */
package ru.cylevik.pdf

import android.net.Uri
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
class PdfSource(
    val uri: Uri
) : Parcelable {
    constructor(file: File) : this(Uri.fromFile(file))

    constructor(url: String) : this(Uri.parse(url))

    val isFile: Boolean get() = uri.scheme == FILE_SCHEME
    val isRemote: Boolean get() = REMOTE_URI_SCHEMES.contains(uri.scheme)

    companion object {
        private const val FILE_SCHEME = "file"
        private val REMOTE_URI_SCHEMES = setOf("http", "https")
    }
}
