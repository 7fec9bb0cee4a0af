/*
 * Decodes a QR code from a still picture. qrBitmap draws a ZXing-encoded matrix into a 300×300
 * bitmap, and ScanDetector runs the bitmap through its single detector, set for QR codes. The
 * result callback stores whatever is found. The results are read right after scan returns, so the
 * test relies on the callback having run by then.
 */
package ru.cylevik.camerascan

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cylevik.camerascan.core.data.QrType
import ru.cylevik.camerascan.core.data.ScanResult
import ru.cylevik.camerascan.core.data.ScanType
import ru.cylevik.camerascan.detector.ScanDetector
import ru.cylevik.camerascan.huaweiscankitdetector.HuaweiScanKitDetector

/** A picked picture of a QR code is decoded by the scanner's detectors (ZXing behind the ScanKit stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickedPictureScanTest {

    private fun qrBitmap(text: String): Bitmap {
        // The matrix is asked for at the same 300×300 size as the bitmap, so each matrix cell maps
        // to exactly one pixel.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Set modules become black pixels and the rest white, giving the detector plain contrast
        // to read.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    @Test
    fun pictureOfAQrCodeIsDecoded() {
        val context = RuntimeEnvironment.getApplication()
        var results: Collection<ScanResult> = emptyList()
        val detector = ScanDetector(
            listOf(HuaweiScanKitDetector(context, ScanType.Barcode(listOf(QrType.QRCODE)))),
            onResult = { results = it },
        )

        // This text is encoded into the picture and must come back unchanged.
        val link = "https://qr.nspk.ru/AS100001ABCDEF?type=01&bank=100000000111"
        detector.scan(qrBitmap(link), null)

        // single() fails unless exactly one result came back, and the cast fails unless that
        // result is a barcode.
        val barcode = results.single() as ScanResult.Result.Barcode
        assertEquals(link, barcode.value)
        assertEquals(QrType.QRCODE, barcode.qrType)
    }
}
