package ru.zenrolio.app

import android.Manifest
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.scan
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import ru.zenrolio.ui.views.inputs.InputView
import ru.zenrolio.ui.views.items.PaymentTextCardLayoutView
import ru.zenrolio.ui.views.items.PaymentsScanQrToPayView

/** Issue 7's QR payment from the app's start: Payments → scan → loading → sum → schedule → pay → result. */
@RunWith(RobolectricTestRunner::class)
class QrPayFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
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

        main.scan(StandIn.server.sbpQr(null))

        val sum = main.await("ManualSumInputFragment")
        // a sum over the maximum is refused with its message under the field (the customer has tapped the field)
        (sum.view("input_view") as InputView).editText.requestFocus()
        (sum.view("input_view") as InputView).text = "700000"
        sum.view("button").performClick()
        val overMax = main.getString(ru.zenrolio.R.string.qr_sum_more_than_max_error)
        waitFor(what = "over-maximum message") { sum.view("underline_error").let { it.isShown && (it as TextView).text.toString() == overMax } }
        (sum.view("input_view") as InputView).text = "1500"
        sum.view("button").performClick()

        val schedule = main.await("ScheduleFragment")
        waitFor(what = "schedule variants") {
            main.layout()
            schedule.view("button_schedule_pay").all().any { it is TextView && it.text.startsWith("Оплатить") && it.isShown }
        }
        // item 9: a payment row shows its number in the schedule and its sum on one line
        val first = schedule.requireView().all().filterIsInstance<PaymentTextCardLayoutView>().first().binding
        assertEquals("1", first.numberOfStage.text.toString())
        assertEquals(first.valueForPaymentInt.top, first.valueForPaymentFraction.top)
        schedule.view("button_schedule_pay").performClick()

        val result = main.await("ResultFragment")
        waitFor(what = "result texts") { result.requireView().all().any { it is TextView && it.text.isNotEmpty() } }
    }
}
