/*
 * Groups chat helpers: reading one column from a content provider, copying a stream into a cache
 * file, merging outgoing rows into a row list by their HH:mm time, and saving a bitmap as a JPEG
 * to the shared gallery. The only state is timeFormatter, which is replaced from outside when the
 * device clock or zone changes, and readImagesPermission, which is fixed when the object first
 * loads. Both gallery branches of saveBitmapToGallery take their file name from
 * generateImageFileName.
 */
package ru.cylevik.chat.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import ru.cylevik.chat.extensions.logException
import ru.cylevik.chat.extensions.systemDefaultFixed
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow

internal object ChatUtils {

    /**
     * Kept as a var so TimeChangeConfigurationReceiver can swap in a new formatter after a clock
     * or zone change; code that keeps its own reference to the old instance would miss the swap.
     */
    var timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm").withZone(systemDefaultFixed())

    /**
     * Evaluated once when the object loads: Android 13 and later use the media-images permission,
     * and older versions use the broad storage read permission.
     */
    val readImagesPermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Returns the column's value from the first matching row, or null when the resolver gives no
     * cursor, the result is empty, or the column is absent. In that last case
     * getColumnIndexOrThrow throws IllegalArgumentException, which is logged. Other exceptions
     * propagate, and the cursor is closed on every path.
     */
    fun queryColumnString(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
        column: String
    ): String? {
        var cursor: Cursor? = null
        return try {
            cursor =
                context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)
            when {
                cursor == null -> null
                cursor.moveToFirst() -> {
                    val index =
                        cursor.getColumnIndexOrThrow(column)
                    cursor.getString(index)
                }
                else -> null
            }
        } catch (e: IllegalArgumentException) {
            e.logException()
            null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Copies the whole stream into a new, uniquely named temp file in the app cache and returns
     * it; a null stream returns null without creating a file. The stream is read to its end but
     * not closed here, and I/O errors propagate. The .jpg suffix is fixed whatever the content.
     */
    fun copyStreamToCacheFile(stream: InputStream?, context: Context): File? {
        stream ?: return null
        val bytes = ByteArray(DEFAULT_BUFFER_SIZE)
        val file = File.createTempFile("image", ".jpg", context.cacheDir)
        FileOutputStream(file).use {
            while (true) {
                val read = stream.read(bytes)
                if (read == -1) break
                it.write(bytes, 0, read)
            }
            it.flush()
        }
        return file
    }

    /**
     * Выполняет вставку исходящих сообщений в список входящих, сохраняя порядок
     */
    fun mergeOutgoingRows(
        incomingRows: ArrayList<ChatRow>,
        outgoingRows: ArrayList<OutgoingRow>
    ): List<ChatRow> {
        // Works on a copy, so the caller's list is left untouched, and outgoing rows inserted
        // earlier take part in the search for later ones.
        val mergedList = incomingRows.toMutableList()
        outgoingRows.forEach { outgoingRow ->
            val insertIndex = mergedList.indexOfFirst {
                try {
                    val currentRow = it as? OutgoingRow ?: return@indexOfFirst false
                    // Times are parsed with the HH:mm pattern only, so rows are compared by time
                    // of day; a null result counts as 0, and a thrown parse error makes that row
                    // not match.
                    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val outgoingDate = format.parse(outgoingRow.time)?.time ?: 0L
                    val currentRowDate = format.parse(currentRow.time)?.time ?: 0L
                    currentRowDate <= outgoingDate
                } catch (e: Exception) {
                    e.logException()
                    false
                }

            }
            if (insertIndex != -1) {
                mergedList.add(insertIndex, outgoingRow)
            } else {
                // With no match, for example when the list holds no outgoing rows, the row is
                // appended at the end.
                mergedList.add(outgoingRow)
            }
        }

        return mergedList.toList()
    }

    /**
     * Does nothing when either argument is null; otherwise saves the bitmap as a JPEG at quality
     * 100 under a timestamp name.
     */
    fun saveBitmapToGallery(context: Context?, bitmap: Bitmap?) {
        if (bitmap != null && context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = context.contentResolver
                val collection = MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                )
                val values = ContentValues().apply {
                    val imageFileName = generateImageFileName()
                    put(MediaStore.Images.Media.TITLE, imageFileName)
                    put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
                    // Marks the entry as pending so other apps cannot see it until its bytes are
                    // written.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val imageUri = contentResolver.insert(collection, values)
                // If the insert returns null, nothing is written and the method returns silently.
                if (imageUri != null) {
                    contentResolver.openOutputStream(imageUri, "w").use { out ->
                        if (out != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                            out.flush()
                        }
                    }
                    // Clearing the values first makes the update change only IS_PENDING to 0,
                    // which publishes the finished image.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(imageUri, values, null, null)
                }
            } else {
                val externalStorageDirectory = Environment.getExternalStorageDirectory()
                    .absolutePath
                // Before Android 10, the image goes to a fixed folder under external storage,
                // which is created if needed.
                val dir = File("$externalStorageDirectory/AcmeApp/ChatImages")
                dir.mkdirs()
                val fileName = generateImageFileName()
                val file = File(dir, fileName)
                // Two saves in the same second produce the same name, so the earlier file is
                // deleted and replaced.
                if (file.exists()) {
                    file.delete()
                }
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
                // Asks the media scanner to index the new file so it appears in the gallery.
                context.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also {
                        it.data = Uri.fromFile(file)
                    }
                )
            }
        }
    }

    /**
     * Builds a name shaped like year-month-day_hour-minute-second.jpg from the current time in the
     * default locale, so names are unique only to the second.
     */
    fun generateImageFileName(): String {
        val timestamp = SimpleDateFormat(
            "yyyy-MM-dd_HH-mm-ss",
            Locale.getDefault()
        ).format(Date())
        return "$timestamp.jpg"
    }
}
