/*
 * Routes image requests to one of two sources by the form of the path. Strings URLUtil accepts as
 * URLs go to the remote source, and anything else goes to the local source.
 */
package com.elvevan.android.push_lite.image

import android.content.Context
import android.graphics.Bitmap
import android.webkit.URLUtil

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.image.entity.ThumbnailImage

/**
 * Implementation class of [ImageDownloaderRepo] interface.
 *
 * @constructor with [Context] and [ImageLoadingSource],
 *
 * @see ImageDownloaderRepo
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class ImageDownloaderRepoImpl(
    private val context: Context,
    private val localSource: ImageLoadingSource,
    private val remoteSource: ImageLoadingSource
) : ImageDownloaderRepo {

    override suspend fun loadBitmap(path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        return if (URLUtil.isValidUrl(path)) {
            remoteSource.loadBitmap(path)
        } else {
            localSource.loadBitmap(path)
        }
    }

    override suspend fun loadThumbnailIcon(path: String?): ThumbnailImage? {
        // Unlike in loadBitmap, a null or empty path is not a miss here: it falls back to the
        // application's own icon id.
        if (path != null) {
            if (path.isEmpty()) {
                return ThumbnailImage.ThumbnailIconId(context.applicationInfo.icon)
            }
        }
        else {
            return ThumbnailImage.ThumbnailIconId(context.applicationInfo.icon)
        }
        // At this point path is non-null and non-empty; a bare name such as "ic_promo" is not a
        // URL and goes to localSource.
        return if (URLUtil.isValidUrl(path)) {
            remoteSource.loadThumbnail(path)
        } else {
            localSource.loadThumbnail(path)
        }
    }
}
