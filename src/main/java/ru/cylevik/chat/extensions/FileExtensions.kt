/*
 * Turns image and shared-content URIs into file paths the app can read. createImageFilePath builds
 * a timestamped .jpg path in the app's pictures directory. getPathFromUri picks its approach by
 * API level and URI type. From API 29 on, it copies the content into the cache directory. Below
 * that, it decodes document ids from the storage, media and downloads providers, reads a
 * provider's data column, copies Photos-provider content to a cache file, or takes a file URI's
 * own path. Cases it cannot resolve give null.
 */
package ru.cylevik.chat.extensions

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.cylevik.chat.utils.ChatUtils

/**
 * A shared formatter that gives second-resolution names with only dashes and an underscore as
 * separators.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault())

/**
 * Returns <app pictures dir>/<timestamp>.jpg, or null when there is no external files directory.
 * Two calls within the same second give the same path.
 */
fun createImageFilePath(context: Context): String? {
    val imagesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    return imagesDir?.absolutePath?.let {
        StringBuilder(it)
                .append(File.separator)
                .append(dateFormat.format(Date()))
                .append(".jpg")
                .toString()
    }
}

fun getPathFromUri(context: Context, uri: Uri): String? {
    var result: String? = null

    // From API 29 on, the content is always copied into the cache and the copy's path is returned,
    // rather than the original location.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r", null)
        parcelFileDescriptor?.let {
            try {
                val inputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
                // result first holds the display name, and below it becomes the copy's path or
                // null. If the query returns no cursor, result stays null.
                context.contentResolver.query(uri, null, null, null, null)?.let { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    val name = cursor.getString(nameIndex)
                    result = name
                    cursor.close()

                    // Copy the content into the app cache under its display name
                    val cacheDir = context.cacheDir.canonicalFile
                    // Only the last name segment is kept, and the canonical parent check makes
                    // sure the copy sits directly in the cache dir. For example, "../a.jpg"
                    // becomes "a.jpg", while a name of ".." resolves outside the cache dir and
                    // gives null.
                    val file = File(cacheDir, File(name ?: "").name)
                    if (file.canonicalFile.parentFile == cacheDir) {
                        val outputStream = FileOutputStream(file)
                        val buffer = ByteArray(4 * 1024)
                        var read: Int
                        while (inputStream.read(buffer).also { read = it } != -1) {
                            outputStream.write(buffer, 0, read)
                        }

                        result = file.canonicalPath
                    } else {
                        result = null
                    }
                }
            } catch (ex: InterruptedIOException) {
                ex.logException()
            }
        }
        // The descriptor is closed only here, after the copy, because the input stream reads
        // through it.
        parcelFileDescriptor?.close()
    } else if (DocumentsContract.isDocumentUri(context, uri)) {
        if ("com.android.externalstorage.documents".equals(uri.authority)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A document id such as "primary:DCIM/a.jpg" splits into the type "primary" and a
            // relative path, giving <external storage>/DCIM/a.jpg. Other volumes leave result
            // null.
            val split = docId.split(":").toTypedArray()
            val type = split[0]

            if ("primary".equals(type, ignoreCase = true)) {
                result = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if ("com.android.providers.media.documents".equals(uri.authority)) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":").toTypedArray()
            val type = split[0]

            // For an id like "image:42", this picks the images table and the row is looked up by
            // _id 42. An unknown type gives null and the query is skipped.
            val contentUri = when (type) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> null
            }

            val selection = MediaStore.Images.Media._ID + "=?"
            val selectionArgs = arrayOf(split[1])

            result = contentUri?.let {
                ChatUtils.queryColumnString(
                    context,
                    contentUri,
                    selection,
                    selectionArgs,
                    MediaStore.Images.Media.DATA
                )
            }
        } else if ("com.android.providers.downloads.documents".equals(uri.authority)) {
            // When a display name is found, the file is taken to be in the public Download folder.
            result = ChatUtils.queryColumnString(
                context,
                uri,
                null,
                null,
                OpenableColumns.DISPLAY_NAME
            )

            if (result != null) {
                result =
                    Environment.getExternalStorageDirectory().toString() + "/Download/" + result
            } else {
                var id = DocumentsContract.getDocumentId(uri)
                // A raw id carries the file path after its prefix. The msf prefix is four
                // characters long, so "msf:123" becomes "123". A non-numeric id makes toLong throw.
                if (id.startsWith("raw:")) {
                    return id.substring(4)
                }
                if (id.startsWith("msf:")) {
                    id = id.substring(4)
                }

                // The numeric id is appended to the public downloads URI, and the data column of
                // that row becomes the result.
                val contentUri =
                    ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLong()
                    )

                result = ChatUtils.queryColumnString(
                    context,
                    contentUri,
                    null,
                    null,
                    MediaStore.Images.Media.DATA
                )
            }
        }
    } else if (ContentResolver.SCHEME_CONTENT.equals(
            uri.scheme,
            ignoreCase = true
        )
    ) {
        if ("com.google.android.apps.photos.contentprovider" == uri.authority) {
            if (uri.authority != null) {
                try {
                    // Content from the Photos provider is copied to a cache file and that file's
                    // path is returned. An IOException is logged and leaves result null.
                    context.contentResolver.openInputStream(uri).use { inputStream ->
                        result = ChatUtils.copyStreamToCacheFile(inputStream, context)?.path
                    }
                } catch (e: IOException) {
                    e.logException()
                }
            }
        } else {
            // Any other content URI is resolved through its data column.
            result =
                ChatUtils.queryColumnString(
                    context,
                    uri,
                    null,
                    null,
                    MediaStore.Images.Media.DATA
                )
        }
    } else if (ContentResolver.SCHEME_FILE.equals(
            uri.scheme,
            ignoreCase = true
        )
    ) {
        // File URIs already carry the path.
        result = uri.path
    }

    return result
}
