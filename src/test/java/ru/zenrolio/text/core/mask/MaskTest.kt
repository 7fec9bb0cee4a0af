/*
 * Checks the phone mask "+7 (ddd) ddd-dd-dd" in two ways. First it calls Mask.apply on a
 * CaretString and reads back the formatted text, the caret, the extracted digits and whether the
 * mask is complete. Then it attaches a MaskedTextChangedListener to an EditText in a Robolectric
 * activity, where each setText triggers the listener and its callback records the value and
 * completeness. The mask infix is also checked on a second pattern.
 */
package ru.zenrolio.text.core.mask

import android.app.Application
import org.robolectric.annotation.Config
import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.text.core.formatter.mask
import ru.zenrolio.text.core.listener.MaskedTextChangedListener
import ru.zenrolio.text.core.model.CaretGravity
import ru.zenrolio.text.core.model.CaretString

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskTest {

    /**
     * A fixed "+7 (" prefix followed by ten digit places grouped 3-3-2-2.
     */
    private val phone = "+7 (ddd) ddd-dd-dd"

    @Test
    fun putsDigitsIntoTheMask() {
        // The caret sits after all four typed characters. Only 9, 1 and 6 land in digit places, so
        // the caret ends after "+7 (916) ", which is 9 characters.
        val typed = Mask(phone).apply(CaretString("9a16", 4, CaretGravity.FORWARD(true)))
        // Letters are dropped, the fixed part up to the next digit place is added
        assertEquals("+7 (916) ", typed.formattedText.string)
        assertEquals(9, typed.formattedText.caretPosition)
        assertEquals("916", typed.extractedValue)
        // Only 3 of the 10 digit places are filled.
        assertFalse(typed.complete)

        // Input that is already formatted, with the caret at 0: the fixed characters match the
        // mask, so only the ten digits are extracted, and they fill every place.
        val full = Mask(phone).apply(CaretString("+7 (916) 123-45-67", 0, CaretGravity.BACKWARD(false)))
        assertEquals("9161234567", full.extractedValue)
        assertTrue(full.complete)

        // Eleven digits fill the 1-3-3-2-2 groups exactly, so the whole pattern is rendered.
        assertEquals("8 800 123 45 67", "88001234567" mask "d ddd ddd dd dd")
    }

    @Test
    fun maskedPhoneInputFormatsWhatIsTyped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = AppCompatEditText(activity)
        var value = ""
        var completed = false
        // The callback copies the extracted digits and the completeness flag into locals so the
        // assertions can see what the listener reported.
        val listener = MaskedTextChangedListener(field, phone, 0xFF888888.toInt(), false, false, null) { extracted, _, complete ->
            value = extracted
            completed = complete
        }
        field.addTextChangedListener(listener)

        field.setText("916")
        // After setText the listener is expected to rewrite the field, with each unfilled digit
        // place shown as an underscore.
        assertEquals("+7 (916) ___-__-__", field.text.toString())
        assertFalse(completed)

        // A pasted number with a leading 8 is taken as +7
        field.setText("89161234567")
        assertEquals("+7 (916) 123-45-67", field.text.toString())
        assertEquals("9161234567", value)
        assertTrue(completed)
    }
}
