/*
 * Drives the app from launch to the scoring questionnaire through AppDriver's helpers, then checks
 * what the customer sees on the way to sending it. The checks cover the limit preview the server
 * returns after the income changes, the layout of a filled row, and the card row's bank and
 * payment-system icons. Last comes the Mobile ID sheet, which must be confirmed with a fresh code
 * before the send completes. Each check sits in waitFor with a condition, calling main.layout()
 * inside it so positions and visibility are current when read.
 */
package ru.zenrolio.app

import android.view.View
import androidx.fragment.app.Fragment
import com.garbetix.form.mvi.field.FieldFragment
import com.garbetix.form.mvi.form.FormFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.fillQuestionnaire
import ru.zenrolio.app.AppDriver.questionnaire
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.shown
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.withText
import ru.zenrolio.R
import ru.zenrolio.host.StandIn
import ru.zenrolio.ui.views.inputs.InputView
import ru.zenrolio.app.AppDriver.waitFor

/** From the app's start: the scoring questionnaire is the form engine's server-driven form. */
@RunWith(RobolectricTestRunner::class)
class ScoringFormFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun questionnaireIsFilledInByHandAndSent() {
        // the start page, the variants, the scoring forms; the form engine's start (FormDI.start), container, load, main list, submit,
        // field editor, SEND, async action, card details; Mobile ID before the last SEND
        val main = launch()
        // a new customer: partial payments not activated yet, so the app opens the scoring start page, then the variants and the questionnaire
        val (scoring, form) = main.questionnaire("9990007001")
        // the customer types and taps every answer; the server takes step 1 (its masked date and passport) and step 2
        main.fillQuestionnaire(scoring, form, mistypedCardFirst = true)
        // leaving the changed income sent the step's async action; the server's answer shows the limit it would give
        waitFor(what = "limit preview") { main.layout(); scoring.requireView().withText("Предварительный лимит — до 30 000 ₽") != null }
        // a filled row shows its title above its value
        val income = scoring.requireView().withText("Ежемесячный доход, ₽")!!
        // The value text is looked up in the title's parent, so the test relies on title and value
        // sharing one container.
        val value = (income.parent as View).findViewById<android.widget.TextView>(R.id.text)
        assertEquals("60000", value.text.toString())
        // The title's bottom edge at or above the value's top edge means the two don't overlap
        // vertically.
        assertTrue(income.bottom <= value.top)
        // the card's row shows the icons of its bank and payment system, which the backend names for its first six digits
        val card = scoring.requireView().withText("2200 7000 0000 4241")!!
        // Climbs from the card number through its ancestors to the first one holding a
        // paymentSystemIcon; the sequence ends at a parent that isn't a View, and first throws if
        // no ancestor qualifies.
        val row = generateSequence(card) { it.parent as? View }.first { it.findViewById<View>(R.id.paymentSystemIcon) != null }
        waitFor(what = "card's icons") { main.layout(); row.findViewById<View>(R.id.icon).isShown && row.findViewById<View>(R.id.paymentSystemIcon).isShown }
        // Read before tapping send, so the wait below can tell the Mobile ID code apart from the
        // sign-up code still stored for this number.
        val signUpCode = StandIn.server.lastOtp("9990007001")
        main.tapText({ scoring.requireView() }, "Отправить")

        // before the SEND of the completed questionnaire the app asks for the Mobile ID code the server texts
        lateinit var mobileId: Fragment
        // The shown fragment is captured into mobileId from inside the condition, and mobileId is
        // read only after this wait returns.
        waitFor(what = "Mobile ID sheet") { main.layout(); main.shown("MobileIdBottomSheetFragment")?.also { mobileId = it } != null }
        waitFor(what = "Mobile ID code sent") {
            StandIn.server.lastOtp("9990007001") != signUpCode && mobileId.view("mobile_id_otp_code").visibility == android.view.View.VISIBLE
        }
        // the sheet names the customer's number
        assertEquals("+7 (999) 000-70-01", (mobileId.view("mobile_id_otp_phone_number") as android.widget.TextView).text.toString())
        (mobileId.view("mobile_id_otp_code") as InputView).text = StandIn.server.lastOtp("9990007001")
        mobileId.view("mobile_id_otp_button_confirm").performClick()

        // sent: the app asks to bind a card (card binding goes on from there)
        main.await("ResultFragment")
    }
}
