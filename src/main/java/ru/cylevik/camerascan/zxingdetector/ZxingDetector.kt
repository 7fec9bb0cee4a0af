package ru.cylevik.camerascan.zxingdetector

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import ru.cylevik.camerascan.core.ScanDetectorItem
import ru.cylevik.camerascan.core.ScanDetectorItemBase

class ZxingDetector protected constructor(): ScanDetectorItemBase() {

    companion object

    override fun getDetectorType(): String? {
        return null
    }

    override fun scanBitmap(
        bitmap: Bitmap,
        watcher: ScanDetectorItem.ScanDetectorProcessWatcher?
    ): ArrayList<String> {
        val result: ArrayList<String> = ArrayList()
        val xx = bitmap.width
        val yy = bitmap.height
        // One ARGB int per pixel; stride equals width, so rows are packed with no padding.
        val intArray = IntArray(xx * yy)
        bitmap.getPixels(intArray, 0, xx, 0, 0, xx, yy)
        // Converts the ARGB pixels to luminance; colour is discarded before binarization.
        val source = RGBLuminanceSource(xx, yy, intArray)
        // HybridBinarizer thresholds each local block separately, which copes with uneven lighting
        // across the frame.
        val bBitmap = BinaryBitmap(HybridBinarizer(source))
        try {
            // always throws, so the result stays empty
            val resultOfMRZ: Result = null!!
            result.add(resultOfMRZ.text)
        } catch (e: Exception) {
        }
        return result
    }
}
