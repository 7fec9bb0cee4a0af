/*
 * Two contracts: the repo takes nullable paths and may return nothing, while each source takes a
 * non-null name and never returns a null thumbnail.
 */
package com.elvevan.android.push_lite.image

import android.graphics.Bitmap
import com.elvevan.android.push_lite.image.entity.ThumbnailImage

/**
 * Loads notification images from a URL or a local drawable name.
 */
interface ImageDownloaderRepo {
    suspend fun loadBitmap(path: String?): Bitmap?

    suspend fun loadThumbnailIcon(path: String?): ThumbnailImage?
}

/** One place images come from (network or resources). */
interface ImageLoadingSource {
    suspend fun loadBitmap(name: String): Bitmap?

    suspend fun loadThumbnail(name: String): ThumbnailImage
}
