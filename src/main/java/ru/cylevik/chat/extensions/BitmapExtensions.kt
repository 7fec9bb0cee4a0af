/*
 * Rotates and optionally flips bitmaps, either by an angle the caller gives or by the EXIF
 * orientation read from a content URI. The EXIF path works out an angle and then hands off to
 * rotateBitmap, which builds one Matrix and makes the new bitmap from it.
 */
package ru.cylevik.chat.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

object BitmapExtensions {

    /**
     * Returns the transformed bitmap and recycles the input unless that same bitmap is returned,
     * so callers must not touch the passed bitmap afterwards.
     */
    internal fun rotateBitmap(
        bitmap: Bitmap,
        rotateByDegrees: Int,
        flipVertical: Boolean
    ): Bitmap {
        val matrix = Matrix()
        if (flipVertical) {
            // preScale puts the flip before the rotation that postRotate adds, so the image is
            // mirrored top to bottom in its stored orientation and only then turned.
            matrix.preScale(1.0f, -1.0f)
        }
        matrix.postRotate(rotateByDegrees.toFloat())
        val updatedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
        if (updatedBitmap !== bitmap) {
            bitmap.recycle()
        }
        return updatedBitmap
    }

    @Throws(IOException::class)
    internal fun rotateBitmapByExif(
        bitmap: Bitmap,
        context: Context,
        uri: Uri,
        rotation: Int?,
        flipVertical: Boolean
    ): Bitmap {
        // A given rotation takes priority over EXIF, and the stream is never opened; even a
        // rotation of 0 goes through rotateBitmap, so the flip is still applied and the input is
        // recycled if a new bitmap comes back.
        if (rotation != null) {
            return BitmapExtensions.rotateBitmap(bitmap, rotation, flipVertical)
        }
        val input = context.contentResolver.openInputStream(uri) ?: return bitmap
        val ei = ExifInterface(input)
        input.close()
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        // Only the three plain rotations are handled; normal, undefined, flipped and transposed
        // orientations return the bitmap untouched, and flipVertical is then ignored.
        val rotateBy = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> return bitmap
        }
        return BitmapExtensions.rotateBitmap(bitmap, rotateBy, flipVertical)
    }
}
