/*
 * Checks fetchOrigin on two input formatters: money grouping with non-breaking spaces and a comma
 * decimal, and a phone mask that leaves non-numeric text unchanged.
 */
package com.garbetix.form

import org.junit.Assert.assertEquals
import org.junit.Test

class FormattersTest {

    @Test
    fun moneyIsGroupedWithNonBreakingSpacesAndCutToTwoDecimals() {
        val formatter = SpacedMoneyFormatter()
        // Seven integer digits group as 1 234 567. The fraction .891 is cut to ,89, not rounded to
        // ,90.
        assertEquals("1\u00A0234\u00A0567,89", formatter.fetchOrigin("1234567.891"))
        // Leading zeros are dropped and a comma is accepted as the decimal separator.
        assertEquals("12,3", formatter.fetchOrigin("0012,3"))
        assertEquals("0,5", formatter.fetchOrigin(".5"))
        // A lone separator yields an empty string.
        assertEquals("", formatter.fetchOrigin("."))
    }

    @Test
    fun phoneInputIsMaskedAsARussianNumberAndTextIsLeftAlone() {
        val formatter = PhoneInputFormatter()
        assertEquals("+7 (900) 123-45-67", formatter.fetchOrigin("89001234567"))
        // With the leading 8 or without it, the ten digits produce the same +7 mask.
        assertEquals("+7 (900) 123-45-67", formatter.fetchOrigin("9001234567"))
        assertEquals("Ivan", formatter.fetchOrigin("Ivan"))
        assertEquals("", formatter.fetchOrigin(""))
    }
}
