/*
 * Exercises the payments view model against a repository that returns a session with a chosen
 * scoring status and limit, a chosen overdue flag and fixed advice text. The subscriptions
 * provider throws on getPremiumMainBanner, so these tests cover the screen with no premium banner.
 * Each test loads the screen or triggers an action, drains the main looper, and then checks the
 * rows, the loading event or the last navigation entry.
 */
package ru.zenrolio.payments.impl.presentation

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.payments.api.model.OverdueModel
import ru.zenrolio.payments.api.model.business.PaymentModel
import ru.zenrolio.payments.api.model.business.RescoringAction
import ru.zenrolio.payments.api.model.business.SessionModel
import ru.zenrolio.payments.api.model.business.UserModel
import ru.zenrolio.payments.impl.domain.PaymentsInteractor
import ru.zenrolio.payments.impl.domain.PaymentsRepository
import ru.zenrolio.payments.impl.model.business.AdvicesModel
import ru.zenrolio.payments.impl.model.business.DescriptionsModel
import ru.zenrolio.payments.impl.model.business.TipsModel
import ru.zenrolio.payments.impl.presentation.delegates.LimitPaymentsRow
import ru.zenrolio.payments.impl.presentation.delegates.PaymentsScanQrToPayRow
import ru.zenrolio.subscriptions.api.SubscriptionsProvider
import ru.zenrolio.ui.delegates.ActivatePartialBannerRow

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsViewModelTest {

    private val navigation = mutableListOf<String>()

    /**
     * The spent amount is always 2500; the limit may be null, for a user who has not been scored
     * yet.
     */
    private fun session(status: ScoringStatus, limit: Double?) = SessionModel(
        UserModel(status, RescoringAction.NONE, PaymentModel(limit, 2500.0, "220000******1234"), "79990000001", "+7 999 000-00-01")
    )

    private fun viewModel(session: SessionModel, overdue: Boolean = false): PaymentsViewModel {
        // Answers only the session, overdue and advices calls; the advice has one tip with two
        // shop steps.
        val repository = stub<PaymentsRepository> { name, _ ->
            when (name) {
                "getSession" -> session
                "getOverdue" -> OverdueModel(overdue)
                "getAdvices" -> AdvicesModel(TipsModel("How to pay", shop = DescriptionsModel(listOf("Scan", "Confirm"))))
                else -> null
            }
        }
        // Because this call throws, the assertions below also expect the rows to be built when the
        // banner request fails.
        val subscriptions = stub<SubscriptionsProvider> { name, _ ->
            if (name == "getPremiumMainBanner") throw IllegalStateException("no banner") else null
        }
        return PaymentsViewModel(
            PaymentsInteractor(repository, subscriptions), stub { _, args -> "loc:${args[0]}" },
            stub { name, args -> if (name.startsWith("getString")) "res:${args[0]}" else null }, stub(navigation), MainDispatchers,
            stub { _, args -> "${args[0]} RUB" }, stub { name, _ -> if (name == "getConfigDefault") true else null }, stub()
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(model: PaymentsViewModel) = model.screenData.liveData.value.let { it as PaymentsScreenData }.rows

    @Test
    fun approvedUserSeesQrCardLimitAndHowToPay() {
        val model = viewModel(session(ScoringStatus.APPROVED, 15000.0))
        model.onLoadData()
        idle()
        val rows = rows(model)
        // For an approved user the QR scan row is expected first.
        assertTrue(rows.first() is PaymentsScanQrToPayRow)
        val limit = rows.filterIsInstance<LimitPaymentsRow>().single().data
        // The amount stub appends RUB to its first argument, so the expected text means the
        // formatter received a value that prints as 15000, not the raw 15000.0 double.
        assertEquals("15000 RUB", limit.limitValue)
        assertEquals("2500 RUB", limit.spentValue)
        // The limit description row is found by its id rather than by its type.
        assertTrue(rows.any { it.id == "limit_description" })
        // The loading event is expected to end at false once the rows have been posted.
        assertEquals(false, (model.dataLoading.liveData.value as Event<*>).getContent())
    }

    @Test
    fun notInitiatedUserIsOfferedToActivatePartialPayments() {
        // A null limit with NOT_INITIATED status is expected to put the activate-partial-payments
        // banner first.
        val model = viewModel(session(ScoringStatus.NOT_INITIATED, null))
        model.onLoadData()
        idle()
        assertTrue(rows(model).first() is ActivatePartialBannerRow)
    }

    @Test
    fun qrScanOpensTheScannerUnlessAPaymentIsOverdue() {
        // Each call builds a fresh view model, and only the overdue flag differs; the last
        // navigation entry shows which screen opened.
        viewModel(session(ScoringStatus.APPROVED, 15000.0), overdue = false).onCameraPermissionsGranted()
        idle()
        assertTrue(navigation.last(), "Scan" in navigation.last())

        // With an overdue payment the scanner is skipped, and a Result screen is expected instead.
        viewModel(session(ScoringStatus.APPROVED, 15000.0), overdue = true).onCameraPermissionsGranted()
        idle()
        assertTrue(navigation.last(), "Result" in navigation.last())
    }
}
