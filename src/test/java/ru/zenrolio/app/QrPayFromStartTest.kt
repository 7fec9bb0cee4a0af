/*
 * Runs one QR payment end to end for a signed-up customer. It opens the scanner from the Payments
 * card, checks what the scanner draws, feeds it a code, enters a sum, pays the schedule's first
 * part and finds the operation in the history. Each screen is reached by awaiting its fragment tag
 * on the same MainActivity, so every step depends on the one before it having moved the app on.
 * Views are found by walking a fragment's view tree with all() rather than by id. Visual checks
 * compare pixel colours and view bounds.
 */
package ru.zenrolio.app

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ru.zenrolio.app.AppDriver.tab
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.cylevik.camerascan.view.ScannerView
import ru.zenrolio.R
import ru.zenrolio.host.StandIn
import ru.zenrolio.ui.views.inputs.InputView
import ru.zenrolio.ui.views.items.PaymentTextCardLayoutView
import ru.zenrolio.ui.views.items.PaymentsScanQrToPayView
import ru.zenrolio.ui.views.layouts.NSPKInfoPaymentCardView

/** The QR payment from the app's start: Payments → scan → loading → sum → schedule → pay → result. */
@RunWith(RobolectricTestRunner::class)
class QrPayFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun staticQrIsScannedGivenASumSplitAndItsFirstPartPaid() {
        // Payments → scan → loading → manual sum → schedule, pay → check → result
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        val main = launch()
        signUp(main)
        // A local helper, because the scanner is opened twice: closing it returns to the Payments
        // tab.
        fun tapCard() {
            val tabs = main.await("BottomNavigationFragment")
            // The card is assigned inside the waitFor condition and read only after waitFor
            // returns, once the condition has set it.
            lateinit var card: PaymentsScanQrToPayView
            waitFor(what = "scan QR card on Payments") {
                main.layout()
                // Only a card that is actually shown counts, and also{} captures it in the same
                // pass.
                tabs.requireView().all().filterIsInstance<PaymentsScanQrToPayView>().firstOrNull { it.isShown }?.also { card = it } != null
            }
            // The click goes to the first view in the card's tree that has a click listener,
            // whichever view the card attached it to.
            card.all().first { it.hasOnClickListeners() }.performClick()
        }
        tapCard()

        // over the preview the scanner shows the frame of its scan area, the hint, and a close button that leaves
        val scanner = main.await("ScanFragment").requireView().all().filterIsInstance<ScannerView>().first()
        // The layout pass comes first because Bitmap.createBitmap throws on a zero width or
        // height, which an unmeasured view has.
        main.layout()
        val drawn = Bitmap.createBitmap(scanner.width, scanner.height, Bitmap.Config.ARGB_8888).also { scanner.draw(Canvas(it)) }
        // The sampled point is the horizontal middle at y = (height − width·2/3)/2, the top edge
        // of a frame two thirds of the width tall and centred vertically; for a 480×800 view that
        // is (240, 240), which must be white.
        assertEquals(Color.WHITE, drawn.getPixel(scanner.width / 2, (scanner.height - scanner.width * 2 / 3) / 2))
        assertTrue(scanner.all().any { it is TextView && it.isShown && it.text.toString() == main.getString(R.string.scanner_hint) })
        // The close button is matched by its content description; leaving the scanner is why the
        // card is tapped again.
        scanner.all().first { it.contentDescription == main.getString(R.string.scanner_close) }.performClick()
        tapCard()

        // the shop's QR names its bank (Т-Банк)
        main.scan(StandIn.server.sbpQr(null).replace("bank=100000000111", "bank=100000000004"))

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
        // The pay button's label is filled in asynchronously, so the wait is for a visible text
        // starting with Оплатить.
        waitFor(what = "schedule variants") {
            main.layout()
            schedule.view("button_schedule_pay").all().any { it is TextView && it.text.startsWith("Оплатить") && it.isShown }
        }
        // the shop's variants (4 and 6 parts) stand as chips to choose from
        assertEquals(2, schedule.requireView().all().filterIsInstance<ru.zenrolio.ui.views.items.ChipAnimated>().count { it.isShown })
        // item 9: a payment row shows its number in the schedule and its sum on one line
        val first = schedule.requireView().all().filterIsInstance<PaymentTextCardLayoutView>().first().binding
        assertEquals("1", first.numberOfStage.text.toString())
        // Equal tops put the integer and fraction parts of the sum on one line.
        assertEquals(first.valueForPaymentInt.top, first.valueForPaymentFraction.top)
        // the QR's card shows each value under its name («Банк получателя» above the bank's name)
        val qrCard = schedule.requireView().all().filterIsInstance<NSPKInfoPaymentCardView>().first().binding
        assertEquals("Т-Банк", qrCard.textBankRecipient.text.toString())
        // A bottom no lower than the next view's top places the first view above the second: the
        // footer above the amount, and the bank title above the bank name.
        assertTrue(qrCard.footerText.bottom <= qrCard.amountText.top && qrCard.titleBankRecipient.bottom <= qrCard.textBankRecipient.top)
        schedule.view("button_schedule_pay").performClick()

        val result = main.await("ResultFragment")
        // Any non-empty text means the result has been bound, whatever the outcome wording.
        waitFor(what = "result texts") { result.requireView().all().any { it is TextView && it.text.isNotEmpty() } }

        // the part paid is the newest operation in the history: its SBP operation id and the QR's bank
        result.view("main_button").performClick()
        // The result's main button leads back to the tabs, where the More tab is opened.
        val more = main.tab(R.id.tab_more, "MORE_FRAGMENT")
        main.tapText({ more.requireView() }, main.getString(R.string.localization_more_transactions_history))
        val history = main.await("HistoryOperationsFragment")
        main.tapText({ history.view("recycler_view") }, "Электромир")
        val operation = main.await("OperationDetailsFragment")
        val rows = { operation.view("operation_details_recycler_view") }
        // rows is a function, so each check reads the recycler as it is at that moment; the wait
        // ends when the bank name has been bound into a row.
        waitFor(what = "operation details") { main.layout(); rows().all().any { it is TextView && it.text.toString() == "Т-Банк" } }
        assertTrue(rows().all().any { it is TextView && it.text.toString() == main.getString(R.string.identificator_operation) })
    }
}
