/*
 * Checks PriceFormatterImpl on one integer amount and two fractional ones: digits are grouped by
 * spaces, two kopeck digits follow a comma, and a non-breaking space comes before the ruble sign.
 */
package ru.zenrolio.formatter

import android.app.Application
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceFormatterImplTest {

    @Test
    fun groupsThousandsAndShowsKopecksOnlyWhenThereAreAny() {
        val formatter = PriceFormatterImpl(RuntimeEnvironment.getApplication())
        assertEquals("1 234 567\u00A0₽", formatter.format(1234567))
        assertEquals("12,50\u00A0₽", formatter.format(12.5))
        // Fractions always show two digits: 12.5 is padded to 12,50 and 3.14159 is shortened to
        // 3,14.
        assertEquals("3,14\u00A0₽", formatter.format(3.14159))
    }
}
