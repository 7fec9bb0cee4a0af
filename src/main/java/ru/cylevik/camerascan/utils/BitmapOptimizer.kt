/*
 * Crops and rotates camera frames. Each step returns a new BitmapOptimizer wrapping a new bitmap,
 * so the calls chain and the source bitmap is never modified.
 */
package ru.cylevik.camerascan.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

internal class BitmapOptimizer(val rotationDegrees: Float, val bitmap: Bitmap, val cropRect: Rect) {
	fun centerCrop(): BitmapOptimizer {
		// The crop starts at cropRect.left horizontally and is centred vertically: a 1080-high
		// bitmap with a 480-high rect starts at y 300.
		val cropCenterBitmap = Bitmap.createBitmap(bitmap,
			cropRect.left,
			(bitmap.height - cropRect.height()) / 2,
			cropRect.width(),
			cropRect.height())
		return BitmapOptimizer(rotationDegrees, cropCenterBitmap, cropRect)
	}

	/**
	 * rect holds percentages from 0 to 100 of the cropped, rotated bitmap, and right and bottom
	 * are edges, not sizes. For a width of 1000, left 10 and right 90 give x 100 and width 800.
	 */
	fun cropByPercent(rect: RectF): Bitmap {
		val bitmap = this
			.centerCrop()
			.rotate()
			.bitmap
		val x: Float = bitmap.width / 100f * rect.left
		val y: Float = bitmap.height / 100f * rect.top
		val width: Int = (bitmap.width / 100f * rect.right - x).toInt()
		val height: Int = (bitmap.height / 100f * rect.bottom - y).toInt()
		return Bitmap.createBitmap(bitmap, x.toInt(), y.toInt(), width, height)
	}

	fun rotate(): BitmapOptimizer {
		val matrix = Matrix()
		matrix.apply { postRotate(rotationDegrees) }
		val bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
		return BitmapOptimizer(rotationDegrees, bitmap, cropRect)
	}
}
