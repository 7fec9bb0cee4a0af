/*
 * Turns an Android bitmap into a ZXing luminance source, binarizes it with HybridBinarizer and
 * lets MultiFormatReader search it for one code of any supported format. A found code becomes a
 * single barcode result tagged QrType.OTHER through the base class's buildBarcodeResult. Any
 * failure, including a frame with no code, returns an empty list, so an empty result means nothing
 * was found.
 */
package ru.cylevik.camerascan.zxingdetector

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import ru.cylevik.camerascan.core.ScanDetectorItem
import ru.cylevik.camerascan.core.ScanDetectorItemBase
import ru.cylevik.camerascan.core.data.QrType
import ru.cylevik.camerascan.core.data.ScanResult
import ru.cylevik.camerascan.core.data.ScanType

class ZxingDetector(barcode: ScanType.Barcode) : ScanDetectorItemBase(barcode) {

    override val detectorType: String
        get() = "ZxingDetector"

    override fun scanBitmap(
        bitmap: Bitmap,
        watcher: ScanDetectorItem.ScanDetectorProcessWatcher
    ): ArrayList<ScanResult> {
        val result: ArrayList<ScanResult> = ArrayList()
        val xx = bitmap.width
        val yy = bitmap.height
        // Holds one packed ARGB int per pixel, so a 1200x720 frame needs 864000 entries.
        val intArray = IntArray(xx * yy)
        bitmap.getPixels(intArray, 0, xx, 0, 0, xx, yy)
        val source = RGBLuminanceSource(xx, yy, intArray)
        val bBitmap = BinaryBitmap(HybridBinarizer(source))
        try {
            // a frame without a code throws NotFoundException, so the result stays empty
            val resultOfMRZ: Result = MultiFormatReader().decode(bBitmap)
            result.add(buildBarcodeResult(resultOfMRZ.rawBytes, resultOfMRZ.text, QrType.OTHER))
        } catch (e: Exception) {
        }
        return result
    }

    companion object
}
