/*
 * Checks where the payments screen places the premium banner returned by the subscriptions
 * provider. loaded builds the view model over an approved session and a banner with the given
 * status, runs onLoadData and drains the main looper, so every test starts from rendered rows. The
 * tests then read the rows, call row callbacks directly and check the navigation log for the
 * expected destination.
 */
package ru.zenrolio.payments.impl.presentation

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.payments.api.model.business.PaymentModel
import ru.zenrolio.payments.api.model.business.RescoringAction
import ru.zenrolio.payments.api.model.business.SessionModel
import ru.zenrolio.payments.api.model.business.UserModel
import ru.zenrolio.payments.impl.domain.PaymentsInteractor
import ru.zenrolio.payments.impl.domain.PaymentsRepository
import ru.zenrolio.payments.impl.presentation.delegates.LimitPaymentsRow
import ru.zenrolio.subscriptions.api.SubscriptionsProvider
import ru.zenrolio.subscriptions.api.model.ButtonModel
import ru.zenrolio.subscriptions.api.model.PremiumBannerModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.PremiumStatus
import ru.zenrolio.ui.delegates.NotificationRow
import ru.zenrolio.ui.delegates.PremiumSubscriptionRow

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsSubscriptionBannerTest {

    private val navigation = mutableListOf<String>()

    /**
     * The session and the banner content are fixed; only the premium status varies, and it is what
     * selects the banner's row type.
     */
    private fun loaded(status: PremiumStatus): PaymentsViewModel {
        val session = SessionModel(UserModel(ScoringStatus.APPROVED, RescoringAction.NONE, PaymentModel(15000.0, 2500.0, "220000******1234"), "79990000001", "+7"))
        val banner = PremiumMainBannerModel("1", status, PremiumBannerModel("Premium", "More parts", ButtonModel("Open", "open_offer"), null))
        // Only getSession and getPremiumMainBanner are answered; every other call returns null
        // from the lambda.
        val repository = stub<PaymentsRepository> { name, _ -> if (name == "getSession") session else null }
        val subscriptions = stub<SubscriptionsProvider> { name, _ -> if (name == "getPremiumMainBanner") banner else null }
        // One stub answers getConfigDefault with true and everything else with null, and the
        // string stub answers any method whose name starts with getString.
        return PaymentsViewModel(
            PaymentsInteractor(repository, subscriptions), stub { _, args -> "loc:${args[0]}" },
            stub { name, args -> if (name.startsWith("getString")) "res:${args[0]}" else null }, stub(navigation), MainDispatchers, stub { _, args -> "${args[0]} RUB" }, stub { name, _ -> if (name == "getConfigDefault") true else null }, stub()
        ).also { it.onLoadData(); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Fails with a cast error if no screen data has been posted, which is why loaded drains the
     * looper before returning.
     */
    private fun rows(model: PaymentsViewModel) = (model.screenData.liveData.value as PaymentsScreenData).rows

    @Test
    fun availableBannerHeadsTheScreenAndItsButtonOpensTheOffer() {
        val model = loaded(PremiumStatus.AVAILABLE)
        // An available banner is expected to be the first row, ahead of the payment rows.
        val banner = rows(model).first() as PremiumSubscriptionRow
        banner.data.leftButtonCallback!!.callback()
        assertTrue(navigation.last(), "SubscriptionDetails" in navigation.last())

        // The limit row is present as well, and its change-card callback is expected to open a
        // BindCard screen.
        rows(model).filterIsInstance<LimitPaymentsRow>().single().data.changeCardClickedCallback!!.callback()
        assertTrue(navigation.last(), "BindCard" in navigation.last())
    }

    @Test
    fun unpaidBannerIsANotification() {
        // An unpaid status is expected to put a notification row at the top instead of the premium
        // row.
        assertTrue(rows(loaded(PremiumStatus.UNPAID)).first() is NotificationRow)
    }
}
