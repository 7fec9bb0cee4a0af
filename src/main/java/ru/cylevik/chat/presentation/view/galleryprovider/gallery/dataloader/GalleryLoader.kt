/*
 * Loads image content URIs from MediaStore in pages of 20, newest first by modification date, and
 * can be limited to one bucket. Each call to getImagesFromGallery queries the whole collection on
 * an IO thread and skips to the current page's start. It then reads up to 20 ids, advances the
 * page counter and hands the list to the callback on the main thread. A volatile isLoading flag
 * drops calls made while a page is still loading, and every subscription is added to the public
 * disposables container.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.gallery.dataloader

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.cylevik.chat.presentation.model.GalleryPicture

internal class GalleryLoader {

    @Volatile
    private var isLoading = false
    val disposables = CompositeDisposable()
    private var pageSize = 0
    @Volatile
    private var pageNumber = 1

    fun getImagesFromGallery(
        bucketId: String?,
        context: Context,
        callBack: (images: List<GalleryPicture>) -> Unit
    ) {
        // A call made while a page is loading returns without invoking the callback, so
        // overlapping calls cannot read the same page twice.
        if (isLoading) return
        isLoading = true
        val pageSize = 20
        // With 20 per page, page 1 starts at row 0 and page 3 starts at row 40.
        val startPosition = (pageNumber - 1) * pageSize
        Single
            .fromCallable {
                isLoading = true
                val imageCursor: Cursor? = queryImagesInBucket(context, bucketId)
                val idColumnIndex: Int

                if (imageCursor != null) {
                    idColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

                    val images = mutableListOf<GalleryPicture>()
                    // Moving to startPosition - 1 (that is, -1, before the first row, on page 1)
                    // lets the loop's first moveToNext land exactly on startPosition.
                    imageCursor.moveToPosition(startPosition - 1)

                    var i = 0
                    // Stops after 20 rows or at the end of the cursor, so the last page may be
                    // short or empty.
                    while (i < pageSize && imageCursor.moveToNext()) {
                        val id = imageCursor.getLong(idColumnIndex)
                        val path = ContentUris
                            .withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

                        images += GalleryPicture(path.toString())
                        i++
                    }

                    imageCursor.close()
                    // The counter advances whenever a cursor was returned, even if the page came
                    // back empty.
                    pageNumber++
                    this.pageSize = images.size
                    isLoading = false

                    images
                } else {
                    // A null cursor yields an empty list and leaves the page number unchanged.
                    emptyList<GalleryPicture>()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
            .subscribe(callBack) { it.printStackTrace() }
            .also(disposables::add)
    }

    companion object {
        /**
         * A null bucketId queries every external image; otherwise the id is bound as a selection
         * argument rather than spliced into the SQL. Rows are sorted by DATE_MODIFIED descending.
         */
        fun queryImagesInBucket(context: Context, bucketId: String?): Cursor? {
            val collection =
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_MODIFIED,
            )
            val selection: String? = bucketId?.let { "bucket_id=?" }
            val selectionArgs: Array<String>? = bucketId?.let { arrayOf(it) }

            return context.contentResolver.query(collection, projection, selection, selectionArgs,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")
        }
    }
}
