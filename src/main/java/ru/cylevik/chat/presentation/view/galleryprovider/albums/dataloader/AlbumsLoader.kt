/*
 * Builds the list of image albums for a gallery picker from the device MediaStore and hands it to
 * a callback on the main thread. getMediaAlbums walks the image cursor from queryImageCursor and
 * keeps one entry per bucket id. For each bucket it runs a second query for the bucket's image
 * count and one image id, which becomes the album's preview URI. getAllImages adds a synthetic
 * album covering every image, and that album is placed first in the result. Progress is reported
 * through the optional metricListener, and the Rx subscription is kept in disposables so the owner
 * can dispose it.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.albums.dataloader

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.LinkedList

import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.presentation.model.AlbumData
import ru.cylevik.chat.shared.ChatErrorType.CHAT_GET_ALBUMS_ERROR
import ru.cylevik.chat.shared.ChatEventType.*
import ru.cylevik.chat.shared.ChatMetric

class AlbumsLoader {

    /**
     * Holds the subscription made by getMediaAlbums; disposing it stops the result from reaching
     * onSuccess.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Optional sink for progress and error metrics; when it is null, every report is skipped.
     */
    @JvmField
    var metricListener: ((ChatMetric) -> Unit)? = null

    /**
     * Returns image rows newest-modified first, with bucket id, bucket name and file path. The
     * caller owns the cursor and must close it, as getMediaAlbums does after its loop.
     */
    fun queryImageCursor(context: Context): Cursor? {
        val projection = arrayOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATA
        )
        metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_ALBUM_CURSOR))
        return context.contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            )
    }

    /**
     * Builds the album that spans every image: a null bucket id, the total image count, and a
     * preview content URI built from the _ID of the cursor's last row.
     */
    private fun getAllImages(
        ctx: Context
    ): AlbumData {
        logEvent("AlbumsLoader", "getAllImages")
        metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_ALL_IMAGES))
        // title of the "all photos" album
        val albumName = ctx.getString(2132017452)
        val contentResolver = ctx.contentResolver
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATA
        )
        metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_MEDIA_LIST))

        var cursor: Cursor? = null
        val data: AlbumData
        try {
            cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null
            )
            // A null cursor or a cursor with zero rows falls through to an album with an empty
            // preview and a count of 0.
            if (cursor != null && cursor.count != 0) {
                cursor.moveToLast()

                // A missing _ID column is reported as a metric and yields an empty string instead
                // of an exception.
                val _id: String = try {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)) ?: ""
                } catch (ex: IllegalArgumentException) {
                    metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_ALBUM_LIST_CURSOR_NAME_IS_NULL))
                    ""
                }
                metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_MEDIA_LIST_RETURN_SUCCESS_DATA))

                val size = cursor.count
                val firstUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, _id.toLong()
                )

                // The null bucket id is what distinguishes this album from the per-bucket albums
                // built in getMediaAlbums.
                data = AlbumData(null, albumName, size, firstUri.toString(), emptyList())

            } else {
                metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_MEDIA_LIST_RETURN_EMPTY_DATA))
                data = AlbumData(null, albumName, cursor?.count ?: 0, "", emptyList())
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor?.close()
        }
        return data
    }

    /**
     * Runs all queries synchronously on the calling thread, because Observable.just evaluates its
     * argument before any subscription. Only delivery of the result is switched to the main
     * thread.
     */
    fun getMediaAlbums(
        ctx: Context,
        onSuccess: (List<AlbumData>) -> Unit
    ) {
        metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_MEDIA_ALBUMS))
        val mediaAlbums = LinkedList<AlbumData>()
        val contentResolver = ctx.contentResolver
        // Remembers bucket ids that already became albums. Because rows arrive sorted by
        // modification date, albums are ordered by each bucket's most recently modified image; for
        // example, rows A, B, A give albums A, B.
        val cachedBucketIdList = ArrayList<String>()

        val cursor = queryImageCursor(ctx)

        metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_ALBUM_LIST))
        if (cursor != null) {

            metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_ALBUM_LIST_CURSOR_IS_NOT_NULL))
            while (cursor.moveToNext()) {

                // A row without a readable bucket id is skipped entirely.
                val bucketId: String = try {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID))
                } catch (ex: Throwable) {
                    null
                } ?: continue

                if (cachedBucketIdList.contains(bucketId)) {
                    continue
                }

                val albumName: String = try {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                } catch (ex: Throwable) {
                    metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_ALBUM_LIST_CURSOR_NAME_IS_NULL))
                    ""
                }
                // File path of the current row, used as the preview only when the per-bucket query
                // returns no cursor.
                val firstFileUriAlt: String = try {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                } catch (ex: Throwable) {
                    metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_ALBUM_LIST_CURSOR_NAME_IS_NULL))
                    ""
                }

                // These defaults survive when the count query returns null: a size of 0 and the
                // file-path preview.
                var firstFileUri: String? = null
                var albumSize = 0

                // first row holds the album's image count and the id of one of its images
                val firstItemCursor = contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(
                        "count(${MediaStore.Images.Media._ID})",
                        MediaStore.Images.Media._ID
                    ),
                    "${MediaStore.Images.Media.BUCKET_ID}=?",
                    arrayOf(bucketId),
                    null
                )
                if (firstItemCursor != null) {
                    // With an aggregate count() and no grouping, the query yields a single row.
                    // Column 0 holds the bucket's image count, and _ID holds the id of one image
                    // from the bucket.
                    firstItemCursor.moveToFirst()
                    val id: String = firstItemCursor.getString(
                        firstItemCursor.getColumnIndex(MediaStore.Images.Media._ID)
                    )
                    firstFileUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong()
                    ).toString()
                    albumSize = firstItemCursor.getInt(0)
                    firstItemCursor.close()
                }

                // Registered only after the album is built, so later rows of the same bucket hit
                // the continue above.
                cachedBucketIdList.add(bucketId)
                val albumData = AlbumData(
                    bucketId,
                    albumName,
                    albumSize,
                    firstFileUri ?: firstFileUriAlt,
                    emptyList()
                )
                mediaAlbums.add(albumData)
            }
            cursor.close()
        }
        metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUM_GET_ALBUM_LIST_RETURN_SUCCESS_DATA))

        val albumListObservable: Observable<List<AlbumData>> =
            Observable.just<List<AlbumData>>(mediaAlbums).subscribeOn(Schedulers.io())

        val albumObservable: Observable<List<AlbumData>> =
            Observable.just(listOf(getAllImages(ctx))).subscribeOn(Schedulers.io())
        logEvent("AlbumsLoader", "getMediaAlbums")

        // Each source emits exactly one list, so zip fires once. The all-images album goes first;
        // for example, buckets A and B give [all, A, B].
        Observable.zip(albumListObservable, albumObservable,
            { images: List<AlbumData>, allImages: List<AlbumData> ->
                val combined = ArrayList<AlbumData>()
                combined.addAll(allImages)
                combined.addAll(images)
                combined
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    logEvent("AlbumsLoader", "getMediaAlbums success!")
                    metricListener?.invoke(ChatMetric.ChatEvent(CHAT_GET_ALBUMS_SUCCESS))
                    onSuccess(it)
                },
                {
                    logEvent("AlbumsLoader", "getMediaAlbums error")
                    metricListener?.invoke(ChatMetric.ChatError(CHAT_GET_ALBUMS_ERROR, throwable = it))
                    it.printStackTrace()
                }
            )
            .let { disposables.add(it) }
    }

    companion object
}
