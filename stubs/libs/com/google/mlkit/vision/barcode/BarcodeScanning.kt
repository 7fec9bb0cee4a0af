// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning / BarcodeScanner (Google ML Kit runs a
// native model on the device and is not on Maven Central): decoding hands on to ZXing.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner(options)
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {

    private val zxingFormats = mapOf(
        Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
        Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
        Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
        Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
        Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
        Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
    )

    /**
     * Decoding runs on the calling thread and the task is already complete when returned, unlike
     * ML Kit, which decodes in the background.
     */
    fun process(image: InputImage): Task<List<Barcode>> = try {
        Tasks.forResult(decode(image))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    // ZXing holds no native detector, so there is nothing to release.
    fun close() = Unit

    private fun decode(image: InputImage): List<Barcode> {
        // rotationDegrees is not applied here, while ML Kit rotates the image by it before
        // detecting.
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binary = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val wanted = options.formats.filter { it != Barcode.FORMAT_ALL_FORMATS }.mapNotNull { zxingFormats[it] }
        val hints = mutableMapOf<DecodeHintType, Any>(DecodeHintType.TRY_HARDER to true)
        if (wanted.isNotEmpty()) hints[DecodeHintType.POSSIBLE_FORMATS] = wanted
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(binary, hints)
        } catch (e: NotFoundException) {
            return emptyList()
        }
        return results.map { result ->
            val format = zxingFormats.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: Barcode.FORMAT_ALL_FORMATS
            Barcode(result.rawBytes, result.text, result.text, format)
        }
    }
}
