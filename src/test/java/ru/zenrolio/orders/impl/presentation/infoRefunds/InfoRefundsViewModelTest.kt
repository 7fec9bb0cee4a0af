/*
 * Checks that the refund info screen takes its description from the order type in arg, and that
 * its button goes back. initLabelsByOrderType is called again after each change to arg, because
 * the description is read only from the live data it posts. The localization stub echoes the
 * string id after loc:, so the expected values are resource ids.
 */
package ru.zenrolio.orders.impl.presentation.infoRefunds

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenrolio.orders.api.model.InfoRefundsArg
import ru.zenrolio.orders.impl.R
import ru.zenrolio.orders.stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoRefundsViewModelTest {

    private val navigation = mutableListOf<String>()
    private val model = InfoRefundsViewModel(stub { _, args -> "loc:${args[0]}" }, stub(navigation))

    private fun description() = (model.liveDataCreator.liveData.value as InfoRefundsScreenData).description

    @Test
    fun refundTextFollowsTheOrderTypeAndTheButtonGoesBack() {
        model.arg = InfoRefundsArg("online")
        model.initLabelsByOrderType()
        // The online type selects the online-specific text, and a null type falls back to the
        // general text.
        assertEquals("loc:${R.string.info_refunds_description_online}", description())

        model.arg = InfoRefundsArg(null)
        model.initLabelsByOrderType()
        assertEquals("loc:${R.string.info_refunds_description}", description())

        model.backOnClick()
        assertEquals(listOf("back()"), navigation)
    }
}
