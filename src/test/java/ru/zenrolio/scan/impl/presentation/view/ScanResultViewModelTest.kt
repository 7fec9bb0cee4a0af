/*
 * Drives one ScanResultViewModel through two result modes and checks that only the unable-to-pay
 * mode replaces the root with the payments tab. The navigation fake records the argument of each
 * newRootScreen call, so the opened list is the only output the test reads.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BottomNavigationArgs
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.qr.internal.impl.domain.fake
import ru.zenrolio.scan.api.ScanResultArgs
import ru.zenrolio.scan.api.ScanResultMode

/** OK on "unable to pay" (314) returns to the payments tab; on "QR expired" (326) the screen stays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanResultViewModelTest {

    @Test
    fun okLeavesOnlyTheUnableToPayScreen() {
        val opened = mutableListOf<AppScreen>()
        val viewModel = ScanResultViewModel(
            fake<LocalizationProvider>(),
            fake<NavigationDelegate> { name, args -> if (name == "newRootScreen") opened += args[0] as AppScreen; null },
        )
        // The expired mode goes first, and its OK must leave the list empty, so no root change
        // happens for it.
        viewModel.initialize(ScanResultArgs(ScanResultMode.QR_CODE_EXPIRED_326))
        viewModel.onOkClicked()
        assertTrue(opened.isEmpty())

        // Re-initializing the same instance switches the mode. single() would also fail if the
        // earlier click had added a screen.
        viewModel.initialize(ScanResultArgs(ScanResultMode.UNABLE_TO_MAKE_PAYMENT_314))
        viewModel.onOkClicked()
        assertEquals(Tab.PAYMENTS, ((opened.single() as AppScreen.BottomNavigation).args as BottomNavigationArgs).tab)
    }
}
