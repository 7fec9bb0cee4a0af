/*
 * Exercises field validators through isEnabled, where true means the value passes, and getToken,
 * the message shown on failure. Robolectric resources are used, so messages come from the app's
 * strings. The tests cover card numbers, length, digits, required, regex, minimum sums, dates,
 * phone masks, and FieldValidatorBuilder's choice and order of validators. The field helper fills
 * every Field parameter with neutral values, so only type, required and value vary.
 */
package com.garbetix.form

import android.content.res.Resources
import org.robolectric.RuntimeEnvironment
import com.garbetix.form.model.Field
import com.garbetix.form.validation.FieldValidatorBuilder
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidatorsTest {

    private val resources: Resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun cardNumberPassesLuhnOrAnAllowedValueOnly() {
        // The allowed list lets a non-card value through; the lowercase "card##42" passing shows
        // the match ignores case.
        val validator = CardNumberValidator(listOf("Card##42"))
        // This number passes the Luhn check; changing its last digit to 2, as on the next line,
        // breaks the check.
        assertTrue(validator.isEnabled("4111 1111 1111 1111"))
        assertFalse(validator.isEnabled("4111 1111 1111 1112"))
        // Same digits as the passing number, but dash separators are rejected.
        assertFalse(validator.isEnabled("4111-1111-1111-1111"))
        // Fifteen digits fail even though only the length differs.
        assertFalse(validator.isEnabled("4111 1111 1111 111"))
        assertTrue(validator.isEnabled("card##42"))
    }

    @Test
    fun lengthDigitsRequiredAndRegex() {
        // Bounds are inclusive: one character fails, four pass, five fail.
        val length = LengthValidator(2, 4)
        assertFalse(length.isEnabled("a"))
        assertTrue(length.isEnabled("abcd"))
        assertFalse(length.isEnabled("abcde"))
        // The surrounding spaces do not count as non-digits.
        assertTrue(DigitsValidator().isEnabled(" 123 "))
        assertFalse(DigitsValidator().isEnabled("12a"))
        val required = RequiredFieldValidator(resources)
        // A whitespace-only value counts as empty.
        assertFalse(required.isEnabled("  "))
        assertEquals("Обязательное поле", required.getToken())
        val regex = RegexValidator("[0-9]{3}", "three digits")
        // The pattern must match the whole trimmed value: " 123 " passes, while "1234" has one
        // digit too many.
        assertTrue(regex.isEnabled(" 123 "))
        assertFalse(regex.isEnabled("1234"))
    }

    @Test
    fun minimumAmountAndItsMessage() {
        // The minimum is inclusive and null fails. For SUM the message formats the minimum through
        // the given lambda, giving "100 RUB".
        val sum = MinSumValidator(resources, { "$it RUB" }, Field.Type.SUM, BigDecimal("100"))
        assertFalse(sum.isEnabled("99.99"))
        assertTrue(sum.isEnabled("100"))
        assertFalse(sum.isEnabled(null))
        assertEquals("Сумма должна быть не меньше 100 RUB", sum.getToken())
        // For DECIMAL the lambda, which returns "", is not what the message uses; the minimum is
        // printed with two decimals, so 0.5 becomes 0.50.
        val plain = MinSumValidator(resources, { "" }, Field.Type.DECIMAL, BigDecimal("0.5"))
        assertEquals("Значение должно быть не меньше 0.50", plain.getToken())
    }

    @Test
    fun datesAreStrictAndBounded() {
        val format = "dd.MM.yyyy"
        val formatter = DateTimeFormatter.ofPattern(format)
        // Bounds depend on the current date: today passes and tomorrow fails.
        val today = LocalDate.now()
        val past = PastDateValidator2(resources, format)
        assertTrue(past.isEnabled(today.format(formatter)))
        assertFalse(past.isEnabled(today.plusDays(1).format(formatter)))
        // Strict parsing rejects a day that does not exist in February instead of rolling it over
        // into March.
        assertFalse(DateFormatValidator(resources, format).isEnabled("31.02.2020"))
        val end = LocalDate.of(2024, 6, 30)
        // Both ends of the range must fall on or before the end date: the end date itself passes,
        // the following day fails, and the message formats the end date with the given pattern.
        val range = DateRangeValidator(resources, end, format)
        assertTrue(range.isEnabled("01.06.2024-30.06.2024"))
        assertFalse(range.isEnabled("01.06.2024-01.07.2024"))
        assertEquals("Дата должна быть не позже 30.06.2024", range.getToken())
    }

    @Test
    fun phoneMaskNeedsAsManyDigitsAsTheMask() {
        // The mask holds ten digit slots after the country code, so a number with all ten passes
        // and one missing two digits fails.
        val validator = PhoneMaskValidator(listOf("7" to "+7 (ddd) ddd-dd-dd"))
        assertTrue(validator.isEnabled("7##(999) 123-45-67"))
        assertFalse(validator.isEnabled("7##(999) 123-45"))
    }

    @Test
    fun builderSkipsEmptyOptionalFieldsAndPutsTheRequiredCheckFirst() {
        val builder = FieldValidatorBuilder(resources)
        val money: (String, BigDecimal) -> String = { _, amount -> amount.toPlainString() }
        // An optional field with no value gets no validators at all.
        assertTrue(builder.createValidators(money, field(Field.Type.CARD, required = false, value = null)).isEmpty())
        val card = builder.createValidators(money, field(Field.Type.CARD, required = true, value = "4111"))
        // The required check comes first, then the type's own check.
        assertEquals(listOf(RequiredFieldValidator::class, CardNumberValidator::class), card.map { it::class })
        val checkbox = builder.createValidators(money, field(Field.Type.CHECKBOX, required = true, value = "0"))
        // A required checkbox gets only CheckboxValidator, with no RequiredFieldValidator in front
        // of it.
        assertEquals(listOf(CheckboxValidator::class), checkbox.map { it::class })
    }

    private fun field(type: Field.Type, required: Boolean, value: String?) = Field(
        name = "f", title = null, titleIconUrl = null, value = value, type = type, visible = true,
        editable = true, required = required, iconUrl = null, iconName = null, hint = null,
        minLength = null, maxLength = null, minValue = null, maxValue = null, regex = null,
        regexError = null, valueItems = emptyList(), searchable = false, mask = null, error = null,
        productItems = emptyList(), onChangeAction = emptyMap(), autocapitalization = null,
        placeholder = null, description = null, productLabel = null, suggestion = emptyList(),
        dateSettings = null, currencyInfo = null, sliderTerm = null, sliderValueItems = null,
        sliderAsyncValue = null, checkBalanceField = null, isStepwise = false,
        valueItemRequired = false, isNewAvailable = false, banner = null, alignment = null,
        countryCode = null
    )
}
