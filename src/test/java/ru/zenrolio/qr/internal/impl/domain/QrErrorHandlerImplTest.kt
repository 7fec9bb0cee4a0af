/*
 * Passes each QR and payment error type to the handler and checks which screen it pushes. The
 * navigation fake adds every navigateTo screen to pushed in call order, so the first test reads
 * the screens by index. The price formatter fake adds a rouble sign to its input, so the limit
 * test can see which sums reached it.
 */
package ru.zenrolio.qr.internal.impl.domain

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import ru.cylevik.metric.api.MetricProvider
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.IncorrectQrDataOperationInProcessError
import ru.zenrolio.network.core.IncorrectQrScannedError
import ru.zenrolio.network.core.LimitExceededError
import ru.zenrolio.network.core.PaymentExpiredError
import ru.zenrolio.network.core.QrCodeExpiredError
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultAdditionalTitleValueItem
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.scan.api.ScanResultArgs
import ru.zenrolio.scan.api.ScanResultMode

/** Each QR / payment error leads to its own screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrErrorHandlerImplTest {

    private val pushed = mutableListOf<AppScreen>()

    /**
     * Every other dependency is a default fake, which answers String calls with the method name
     * and arguments and primitive calls with zero or false.
     */
    private val handler = QrErrorHandlerImpl(
        fake<NavigationDelegate> { name, args -> if (name == "navigateTo") pushed += args[0] as AppScreen; null },
        fake<LocalizationProvider>(),
        fake<ResourcesProvider>(),
        fake<PriceFormatter> { name, args -> if (name == "format") "${args[0]} ₽" else null },
        fake<MetricProvider>(),
        fake<MetricsWrapperProvider>(),
    )

    @Test
    fun errorCodesLeadToTheirScreens() {
        // The four calls are made in this order so that indexes 0 to 3 of pushed match them.
        handler.handleError(IncorrectQrScannedError(message = "325"))
        handler.handleError(QrCodeExpiredError(message = "326"))
        handler.handleError(IncorrectQrDataOperationInProcessError(message = "314"))
        handler.handleError(PaymentExpiredError(message = "409"))

        assertTrue(pushed[0] is AppScreen.ScanQrIncorrect)
        assertEquals(ScanResultMode.QR_CODE_EXPIRED_326, ((pushed[1] as AppScreen.ScanResult).args as ScanResultArgs).scanResultMode)
        assertEquals(ScanResultMode.UNABLE_TO_MAKE_PAYMENT_314, ((pushed[2] as AppScreen.ScanResult).args as ScanResultArgs).scanResultMode)
        // A payment expiry is expected to lead to a result screen whose button goes to the orders.
        assertEquals(ResultButtonAction.ORDERS, ((pushed[3] as AppScreen.Result).args as ResultArgs).buttonAction)
    }

    @Test
    fun limitExceededShowsOnlyTheKnownSums() {
        // The limit is null, so only the amount is expected among the extra items; the formatter
        // received it as a floating value, which is why 1500 shows as 1500.0.
        handler.handleError(LimitExceededError(message = "303", amount = 1500, limit = null))

        val args = (pushed.single() as AppScreen.Result).args as ResultArgs
        // Exceeding the limit is expected to use the orange result colour.
        assertEquals(ResultColor.ORANGE, args.resultColor)
        assertEquals(listOf("1500.0 ₽"), args.additionalItems.map { (it as ResultAdditionalTitleValueItem).value })
    }
}
