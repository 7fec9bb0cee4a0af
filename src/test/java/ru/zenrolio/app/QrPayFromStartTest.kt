package ru.zenrolio.app

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cylevik.camerascan.view.ScannerView
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import ru.zenrolio.ui.views.inputs.InputView
import ru.zenrolio.ui.views.items.PaymentsScanQrToPayView

/** Issue 7's QR payment from the app's start: Payments → scan → loading → sum → schedule → pay → result. */
@RunWith(RobolectricTestRunner::class)
class QrPayFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** What the camera sees: a printed QR code. */
    private fun frame(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    @Test
    fun staticQrIsScannedGivenASumSplitAndItsFirstPartPaid() {
        // features-P2, SN1 (scan), SN2 (loading), SN3 (manual sum), SH1 (schedule, pay), SN7 (check), R1 (result)
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        val main = launch()
        signUp(main)
        val tabs = main.top()!!
        lateinit var card: PaymentsScanQrToPayView
        waitFor(what = "scan QR card on Payments") {
            main.layout()
            tabs.requireView().all().filterIsInstance<PaymentsScanQrToPayView>().firstOrNull()?.also { card = it } != null
        }
        card.all().first { it.hasOnClickListeners() }.performClick()

        val scan = main.await("ScanFragment")
        val scanner = scan.requireView().all().filterIsInstance<ScannerView>().first()
        waitFor(what = "detectors started") { scanner.scanDetector != null }
        // the camera hands the detectors a frame, as its analyzer does
        scanner.scanDetector!!.scan(frame(StandIn.server.sbpQr(null)), null)

        val sum = main.await("ManualSumInputFragment")
        (sum.view("input_view") as InputView).text = "1500"
        sum.view("button").performClick()

        val schedule = main.await("ScheduleFragment")
        waitFor(what = "schedule variants") {
            main.layout()
            schedule.view("button_schedule_pay").all().any { it is TextView && it.text.startsWith("Оплатить") && it.isShown }
        }
        schedule.view("button_schedule_pay").performClick()

        val result = main.await("ResultFragment")
        waitFor(what = "result texts") { result.requireView().all().any { it is TextView && it.text.isNotEmpty() } }
    }
}
