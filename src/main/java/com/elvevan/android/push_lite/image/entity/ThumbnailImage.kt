/*
 * A thumbnail is either an IconCompat wrapping a bitmap or an icon resource id.
 */
package com.elvevan.android.push_lite.image.entity

import androidx.core.graphics.drawable.IconCompat

sealed class ThumbnailImage {
    data class ThumbnailIconCompat(
        val iconCompat: IconCompat,
    ) : ThumbnailImage()

    data class ThumbnailIconId(
        val iconRes: Int,
    ) : ThumbnailImage()
}
