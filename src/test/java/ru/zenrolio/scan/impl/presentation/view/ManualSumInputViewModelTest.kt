/*
 * Checks manual sum entry for a QR that has no sum. The config fake supplies the minimum and
 * maximum in roubles, the localization fake echoes each string id after the word text, and
 * navigation pushes are collected in pushed. onLoadData runs once before any confirm, and each
 * confirm drains the main looper so the posted error text or navigation is visible.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.qr.internal.impl.domain.fake
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scan.api.ManualSumArgs
import ru.zenrolio.scan.api.QrSumModel
import ru.zenrolio.schedule.api.ScheduleArgs

/** The manual sum of a QR without a sum is checked against the configured minimum and maximum. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManualSumInputViewModelTest {

    private val pushed = mutableListOf<AppScreen>()

    private val viewModel = ManualSumInputViewModel(
        fake<NavigationDelegate> { name, args -> if (name == "navigateTo") pushed += args[0] as AppScreen; null },
        fake<QrErrorHandler>(),
        // 2132017747 is the minimum sum key, 2132017746 the maximum (roubles)
        fake<ConfigProvider> { name, args -> if (name == "getConfigValue") (if (args[0] == 2132017747) "100" else "1000") else null },
        fake<LocalizationProvider> { name, args -> if (name == "getString") "text ${args[0]}" else null },
        fake<ResourcesProvider>(),
        DispatchersContainer(),
    ).apply {
        // The arguments are set before onLoadData, and the payment id given here is expected back
        // in the schedule args.
        arguments = ManualSumArgs("https://qr.nspk.ru/AS1000X", QrSumModel("pay-1", null, "Shop", "Purchase", null, null))
    }

    private fun confirm(sum: String) {
        viewModel.onConfirmClicked(sum)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sumOutsideTheLimitsShowsAnErrorAndAValidSumOpensTheSchedule() {
        viewModel.onLoadData()
        shadowOf(Looper.getMainLooper()).idle()

        // 12.50 is below the minimum of 100 and 1000.01 is just above the maximum of 1000, so each
        // one is expected to set its own error text and push nothing.
        confirm("12.50")
        assertEquals("text 2132017744", viewModel.screenData.getValue()?.errorText)
        confirm("1000.01")
        assertEquals("text 2132017745", viewModel.screenData.getValue()?.errorText)
        assertTrue(pushed.isEmpty())

        confirm("250.5")
        val args = (pushed.single() as AppScreen.Schedule).args as ScheduleArgs
        // 250.5 roubles is expected as 25050, the sum in hundredths (250.5 × 100).
        assertEquals(25050L, args.sum)
        assertEquals("pay-1", args.paymentId)
    }
}
