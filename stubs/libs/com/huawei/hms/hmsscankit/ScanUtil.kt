// Stand-in for com.huawei.hms.hmsscankit.ScanUtil (Huawei HMS ScanKit decodes with a native engine on
// the device and is not on Maven Central): decodeWithBitmap hands on to ZXing.
package com.huawei.hms.hmsscankit

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase

object ScanUtil {

    private val zxingFormats = mapOf(
        HmsScanBase.QRCODE_SCAN_TYPE to BarcodeFormat.QR_CODE,
        HmsScanBase.AZTEC_SCAN_TYPE to BarcodeFormat.AZTEC,
        HmsScanBase.PDF417_SCAN_TYPE to BarcodeFormat.PDF_417,
        HmsScanBase.CODE39_SCAN_TYPE to BarcodeFormat.CODE_39,
        HmsScanBase.CODE128_SCAN_TYPE to BarcodeFormat.CODE_128,
        HmsScanBase.EAN13_SCAN_TYPE to BarcodeFormat.EAN_13,
    )

    @JvmStatic
    fun decodeWithBitmap(context: Context?, bitmap: Bitmap, options: HmsScanAnalyzerOptions?): Array<HmsScan> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binary = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val wanted = options?.scanTypes.orEmpty().mapNotNull { zxingFormats[it] }
        val hints = mutableMapOf<DecodeHintType, Any>(DecodeHintType.TRY_HARDER to true)
        if (wanted.isNotEmpty()) hints[DecodeHintType.POSSIBLE_FORMATS] = wanted
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(binary, hints)
        } catch (e: NotFoundException) {
            return emptyArray()
        }
        return results.map { result ->
            val type = zxingFormats.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: HmsScanBase.ALL_SCAN_TYPE
            // The bytes are the text's UTF-8 encoding, not the raw bytes the code holds, which
            // ScanKit gives.
            HmsScan(result.text.toByteArray(Charsets.UTF_8), result.text, type)
        }.toTypedArray()
    }
}
