/*
 * Loads images bundled in the app's drawable resources by name, serving as a local source for
 * ImageDownloaderRepoImpl. Bitmaps are first decoded from an android.resource URI through the
 * content resolver. If that throws or decodes nothing, the drawable is looked up by id and
 * rendered onto a canvas. Thumbnails only resolve a resource id, falling back to the app icon.
 * Failures to obtain a drawable are reported to the analytics EventManager and yield null.
 */
package com.elvevan.android.push_lite.image

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri

import androidx.core.content.ContextCompat

import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.image.entity.ThumbnailImage
import com.elvevan.android.push_lite.utils.CommonUtils

@SuppressLint("ResourceType")
internal class LocalImageSource(
    private val context: Context,
    private val analyticsEventManager: EventManager
) : ImageLoadingSource {
    override suspend fun loadBitmap(name: String): Bitmap? {
        var bitmap: Bitmap?
        try {
            val uri = getUri(name)
            val inputStream = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(inputStream)
            // BitmapFactory returns null for resources it cannot decode as an image, so those are
            // rendered through the drawable path instead.
            if (bitmap == null) {
                bitmap = getBitmapFromVectorDrawable(getIdFromName(name))
            }
            inputStream?.close()
        } catch (t: Throwable) {
            // Any error while opening or decoding, including a name with no matching resource,
            // takes the same drawable fallback.
            bitmap = getBitmapFromVectorDrawable(getIdFromName(name))
        }
        return bitmap
    }

    override suspend fun loadThumbnail(name: String): ThumbnailImage {
        var drawableId = getIdFromName(name)
        // getIdentifier returns 0 when no drawable of that name exists in the package.
        if (drawableId == 0) {
            drawableId = context.applicationInfo.icon
        }
        return ThumbnailImage.ThumbnailIconId(drawableId)
    }

    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
        val drawable = try {
            ContextCompat.getDrawable(context, drawableId)
        } catch (e: Resources.NotFoundException) {
            sendAnalytics(e, "getBitmapFromVectorDrawable", drawableId)
            return null
        }
        if (drawable != null) {
            // Drawables without an intrinsic size report zero or a negative value, cannot size a
            // bitmap, and so yield null.
            if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
            // An intrinsic size of 24x24 pixels gives a 24x24 ARGB_8888 bitmap of 2304 bytes, four
            // per pixel.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds must cover the canvas, or the drawable draws within its default empty
            // bounds.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        } else {
            sendAnalytics(
                NullPointerException("drawable == null"),
                "getBitmapFromVectorDrawable", drawableId
            )
            return null
        }
    }

    private fun getUri(drawableName: String): Uri {
        // The name is used as-is as the last path segment under the package's drawable type.
        return Uri.parse("android.resource://${CommonUtils.getPackageName(context)}/drawable/$drawableName")
    }

    private fun getIdFromName(drawableName: String): Int {
        return context.resources.getIdentifier(
            drawableName,
            "drawable",
            CommonUtils.getPackageName(context)
        )
    }

    private fun sendAnalytics(e: Exception, funName: String, drawableId: Int) {
        // The event's mechanism carries the class name, the function name and the drawable id as
        // strings, for diagnosis.
        analyticsEventManager.transferExceptionEvent(ExceptionEvent(e).apply {
            mechanism = Mechanism(
                true,
                funName,
                data = mapOf(
                    "class" to "LocalImageSource",
                    "function" to funName,
                    "drawableId" to drawableId.toString()
                )
            )
        })
    }
}
