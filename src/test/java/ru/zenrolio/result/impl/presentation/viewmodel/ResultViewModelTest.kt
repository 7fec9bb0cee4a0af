/*
 * Checks what each result button action does. Navigation and the orders dependency are recording
 * stubs, so each action can be read back as call text. Under JUnit each test method runs on a new
 * instance, so model and both lists start fresh in every test.
 */
package ru.zenrolio.result.impl.presentation.viewmodel

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.WarningArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultViewModelTest {

    private val navigation = mutableListOf<String>()
    private val orders = mutableListOf<String>()

    private val model = ResultViewModel(
        stub(navigation), stub { _, args -> "loc:${args[0]}" }, stub(), stub(orders), MainDispatchers, stub(), stub(),
        stub { _, args -> "res:${args[0]}" }
    )

    @Test
    fun ordersActionRefreshesOrdersAndOpensTheOrdersTab() {
        // ORDERS is expected to refresh the orders once and to replace the root with the orders
        // tab.
        model.performButtonAction(isSecondaryButtonClicked = false, buttonAction = ResultButtonAction.ORDERS)
        assertEquals(listOf("refresh()"), orders)
        assertTrue(navigation.single().startsWith("newRootScreen("))

        // BACK reuses the same model and is expected to pop to the root.
        model.performButtonAction(isSecondaryButtonClicked = false, buttonAction = ResultButtonAction.BACK)
        assertEquals("popToRoot()", navigation.last())
    }

    @Test
    fun declinedCardBindingAsksForConfirmationFirst() {
        // This action is expected to post only a warning event with a localized header, with no
        // navigation.
        model.performButtonAction(isSecondaryButtonClicked = false, buttonAction = ResultButtonAction.BIND_CARD_DENY_WARNING)
        @Suppress("UNCHECKED_CAST")
        val warning = (model.warningEvent.liveData.value as Event<WarningArgs>).getContent()!!
        assertTrue(warning.headerText.startsWith("loc:"))
        assertTrue(navigation.isEmpty())
    }

    @Test
    fun backWithResultTellsTheCallerWhichButtonClosedTheScreen() {
        // Passing true as the secondary flag is expected to come back through progressState as
        // true.
        model.performButtonAction(isSecondaryButtonClicked = true, buttonAction = ResultButtonAction.BACK_WITH_RESULT)
        @Suppress("UNCHECKED_CAST")
        assertEquals(true, (model.progressState.liveData.value as Event<Boolean>).getContent())
    }
}
