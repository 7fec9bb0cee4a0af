/*
 * Runs ML Kit barcode detection on a single bitmap and turns each barcode found into a ScanResult.
 * The scanner options are built once per detector from the inherited qrTypes list, which is
 * translated to ML Kit format constants through the companion map. scanBitmap then creates a
 * client, waits for the result, closes the client and maps each barcode's format back to a QrType
 * through the same map.
 */
package ru.cylevik.camerascan.mlkitdetector

import android.graphics.Bitmap
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.TimeUnit
import ru.cylevik.camerascan.core.ScanDetectorItem
import ru.cylevik.camerascan.core.ScanDetectorItemBase
import ru.cylevik.camerascan.core.data.QrType
import ru.cylevik.camerascan.core.data.ScanResult
import ru.cylevik.camerascan.core.data.ScanType

class MLScanKitDetector(settings: ScanType.Barcode) :
    ScanDetectorItemBase(settings) {

    /**
     * When qrTypes is null no formats are set and the builder keeps its defaults. Otherwise the
     * list needs at least one entry, because the first one is passed apart from the vararg rest.
     */
    val options = BarcodeScannerOptions.Builder()
        .apply {
            qrTypes
                ?.let { formats ->
                    setBarcodeFormats(
                        toBarcodeFormat(formats[0]),
                        *formats.subList(1, formats.size).map { toBarcodeFormat(it) }.toIntArray()
                    )
                }
        }
        .build()

    private val detectorName = "MLScanKitDetector"
    override val detectorType: String
        get() = detectorName

    override fun scanBitmap(
        bitmap: Bitmap,
        scanDetectorProcessWatcher: ScanDetectorItem.ScanDetectorProcessWatcher
    ): ArrayList<ScanResult> {
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        val scanner = BarcodeScanning.getClient(options)
        val result = ArrayList<ScanResult>()

        // Any failure, including running past the 500 ms wait, gives null, so the method returns
        // an empty list instead of throwing.
        val mlResult = try {
            Tasks.await(scanner.process(inputImage), 500, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            null
        }
        // A client is created on every call and closed here whether or not the await succeeded.
        scanner.close()

        // Formats that have no entry in qrTypeToFormat are reported as QrType.OTHER.
        mlResult?.forEach {
            result.add(
                buildBarcodeResult(
                    rawBytes = it.rawBytes,
                    value = it.rawValue ?: it.displayValue.toString(),
                    validatorType = qrTypeToFormat[it.format] ?: QrType.OTHER,
                )
            )
        }
        return result
    }


    companion object {

        private val qrTypeToFormat = mapOf(
            Barcode.FORMAT_QR_CODE to QrType.QRCODE,
            Barcode.FORMAT_AZTEC to QrType.AZTEC,
            Barcode.FORMAT_PDF417 to QrType.PDF417,
            Barcode.FORMAT_EAN_13 to QrType.EAN13,
            Barcode.FORMAT_CODE_39 to QrType.CODE39,
            Barcode.FORMAT_CODE_128 to QrType.CODE128,
            Barcode.FORMAT_ALL_FORMATS to QrType.ALL,
        )

        /**
         * Looks the key up by value. first() throws if the QrType has no entry in qrTypeToFormat,
         * so every requested type must be listed there; QrType.ALL, for example, maps to
         * FORMAT_ALL_FORMATS.
         */
        private fun toBarcodeFormat(qrType: QrType?) = qrTypeToFormat.filter { it.value == qrType }.keys.first()
    }
}
