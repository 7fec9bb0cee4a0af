/*
 * Adapts the HMS Scan Kit decoder to ScanDetectorItemBase by decoding a bitmap in photo mode and
 * turning each decoded code into a barcode result. The analyzer options are built once, at
 * construction, from the inherited qrTypes. Each QrType is mapped to an HMS scan-type int through
 * the same table that later maps each decoded scan's type back to a QrType.
 */
package ru.cylevik.camerascan.huaweiscankitdetector

import android.content.Context
import android.graphics.Bitmap
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import ru.cylevik.camerascan.core.ScanDetectorItem
import ru.cylevik.camerascan.core.ScanDetectorItemBase
import ru.cylevik.camerascan.core.data.QrType
import ru.cylevik.camerascan.core.data.ScanResult
import ru.cylevik.camerascan.core.data.ScanType

public class HuaweiScanKitDetector(
    private val context: Context,
    barcode: ScanType.Barcode,
) : ScanDetectorItemBase(barcode) {
    private val name: String = "HuaweiScanKitDetector"
    private val analyzerOptions = HmsScanAnalyzerOptions.Creator().apply {
        // When qrTypes is null, no scan types are set. Otherwise the first type is passed on its
        // own and the rest as varargs, matching the setHmsScanTypes signature.
        qrTypes?.let { types ->
            setHmsScanTypes(
                types[0].toScanType(),
                *types.subList(1, types.size).map { it.toScanType() }.toIntArray(),
            )
        }
    }.setPhotoMode(true)
        .create()

    override fun scanBitmap(
        bitmap: Bitmap,
        processWatcher: ScanDetectorItem.ScanDetectorProcessWatcher,
    ): ArrayList<ScanResult.Result.Barcode> {
        val hmsScans = ScanUtil.decodeWithBitmap(context, bitmap, analyzerOptions)
        val results = arrayListOf<ScanResult.Result.Barcode>()
        // Scans with neither raw bytes nor display text are dropped.
        val correctScans = hmsScans
            .filter { hmsScan -> hmsScan.originValueByte.isNotEmpty() || hmsScan.showResult.isNullOrEmpty().not() }
        correctScans.forEach { hmsScan ->
            val result = hmsScan.originValueByte
            val label: String = hmsScan.showResult.orEmpty()
            // Scan types missing from the table fall back to QrType.OTHER.
            val qrType = scanTypeToQrType[hmsScan.scanType] ?: QrType.OTHER
            results.add(buildBarcodeResult(result, label, qrType))
        }
        return results
    }

    override val detectorType: String
        get() = name

    companion object {
        /**
         * Shared in both directions: decoding reads it by key, and toScanType searches it by
         * value, with 0 standing for ALL.
         */
        val scanTypeToQrType: Map<Int, QrType> = mapOf(
            HmsScanBase.QRCODE_SCAN_TYPE to QrType.QRCODE,
            HmsScanBase.AZTEC_SCAN_TYPE to QrType.AZTEC,
            HmsScanBase.PDF417_SCAN_TYPE to QrType.PDF417,
            HmsScanBase.EAN13_SCAN_TYPE to QrType.EAN13,
            HmsScanBase.CODE39_SCAN_TYPE to QrType.CODE39,
            HmsScanBase.CODE128_SCAN_TYPE to QrType.CODE128,
            0 to QrType.ALL,
        )

        private fun QrType.toScanType(): Int {
            // Takes the first key whose value matches. A QrType with no entry, such as OTHER,
            // makes first() throw NoSuchElementException.
            val key = scanTypeToQrType.filterValues { it == this }.keys.first()
            return key
        }
    }
}
