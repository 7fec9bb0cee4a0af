/*
 * Checks where the promo screen's back button leads, depending on the back action in its args. The
 * same view model is reused and args is replaced between the two clicks, so the second check reads
 * the last navigation entry rather than a single one.
 */
package ru.zenrolio.promo.impl.presentation.view

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.promo.api.PromoArgs
import ru.zenrolio.promo.api.PromoBackButtonAction

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoViewModelTest {

    private val navigation = mutableListOf<String>()

    @Test
    fun backGoesToThePaymentsTabOnlyWhenTheCallerAskedForIt() {
        val model = PromoViewModel(stub(navigation), stub(), stub(), MainDispatchers)
        model.args = PromoArgs(PromoBackButtonAction.PAYMENTS)
        model.onBackClicked()
        // When PAYMENTS is requested, back is expected to replace the root screen rather than pop.
        assertTrue(navigation.single().startsWith("newRootScreen("))

        model.args = PromoArgs()
        model.onBackClicked()
        assertEquals("popToRoot()", navigation.last())
    }
}
