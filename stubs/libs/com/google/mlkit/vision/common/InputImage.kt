// Stand-in for com.google.mlkit.vision.common.InputImage (Google ML Kit, a device library not on Maven
// Central): holds the bitmap handed to the barcode scanner stand-in.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap, rotationDegrees)
    }
}
