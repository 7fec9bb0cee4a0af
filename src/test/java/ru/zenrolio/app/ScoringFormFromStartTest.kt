package ru.zenrolio.app

import androidx.fragment.app.Fragment
import com.garbetix.form.mvi.field.FieldFragment
import com.garbetix.form.mvi.form.FormFeature
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.fillQuestionnaire
import ru.zenrolio.app.AppDriver.questionnaire
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.host.StandIn
import ru.zenrolio.ui.views.inputs.InputView
import ru.zenrolio.app.AppDriver.waitFor

/** Issue 7/8 from the app's start: the scoring questionnaire is the form engine's server-driven form. */
@RunWith(RobolectricTestRunner::class)
class ScoringFormFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    private fun Fragment.descendants(): Sequence<Fragment> =
        childFragmentManager.fragments.asSequence().flatMap { sequenceOf(it) + it.descendants() }

    @Test
    fun questionnaireIsLoadedFilledAndItsFirstStepSent() {
        // features-SC1 (start page), SC2 (variants), SC4 (scoring forms), form-A1 (FormDI.start), A2 (container), A3 (load), A6/A7 (main list, submit),
        // A8 (field editor), A4 (SEND), SC5 (Mobile ID before the last SEND)
        val main = launch()
        // a new customer: partial payments not activated yet, so the app opens the scoring start page (SC1), then SC2, SC4
        val (scoring, form) = main.questionnaire("9990007001")

        // the customer taps a field and types into the field editor
        scoring.requireView().clickText("Фамилия")
        lateinit var editor: FieldFragment
        waitFor(what = "field editor") {
            (scoring.descendants().filterIsInstance<FieldFragment>().firstOrNull { it.view != null })?.also { editor = it } != null
        }
        editor.binding!!.input.setText("Петров")
        waitFor(what = "typed value in the form") { form.state.getFieldValue("last_name") == "Петров" }
        // the other values as the rows put them; SEND, as the form's "Продолжить" button asks; step 2
        form.fillQuestionnaire()
        val signUpCode = StandIn.server.lastOtp("9990007001")
        form.accept(FormFeature.Wish.Submit)

        // SC5: before the SEND of the completed questionnaire the app asks for the Mobile ID code the server texts
        lateinit var mobileId: Fragment
        waitFor(what = "Mobile ID sheet") {
            main.supportFragmentManager.fragments.asSequence().flatMap { sequenceOf(it) + it.descendants() }
                .firstOrNull { it.javaClass.simpleName == "MobileIdBottomSheetFragment" && it.view != null }?.also { mobileId = it } != null
        }
        waitFor(what = "Mobile ID code sent") {
            StandIn.server.lastOtp("9990007001") != signUpCode && mobileId.view("mobile_id_otp_code").visibility == android.view.View.VISIBLE
        }
        // the sheet names the customer's number
        assertEquals("+7 (999) 000-70-01", (mobileId.view("mobile_id_otp_phone_number") as android.widget.TextView).text.toString())
        (mobileId.view("mobile_id_otp_code") as InputView).text = StandIn.server.lastOtp("9990007001")
        mobileId.view("mobile_id_otp_button_confirm").performClick()

        // sent: the app asks to bind a card (SC6 goes on from there)
        main.await("ResultFragment")
    }
}
