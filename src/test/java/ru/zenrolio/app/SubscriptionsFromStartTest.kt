package ru.zenrolio.app

import android.widget.CheckBox
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.MainActivity
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.sheet
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.tab
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.payments.api.PaymentsDeps
import ru.zenrolio.ui.views.SquareItemView
import ru.zenrolio.ui.views.buttons.ButtonView

/** The premium subscription from the app's start: offer → pay with the linked card → turn off → renew; the shop's offer sheet; a declined payment. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** The pay screen with its main button labelled [label]: the terms accepted, the button taps once enabled. */
    private fun MainActivity.acceptTermsAndTap(label: String) {
        val pay = await("SubscriptionsPayFragment")
        waitFor(what = "pay button «$label»") { layout(); pay.view("pay_button").all().any { it is TextView && it.isShown && it.text.toString() == label } }
        pay.requireView().all().filterIsInstance<CheckBox>().first().performClick()
        waitFor(what = "«$label» enabled") { pay.view("pay_button").isEnabled }
        pay.view("pay_button").performClick()
    }

    @Test
    fun premiumOfferIsPaidWithTheLinkedCardThenTurnedOff() {
        val main = launch()
        signUp(main)
        // the premium banner on Payments opens the offer, with the partner shops' logos
        val payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        main.tapText({ payments.requireView() }, "Подробнее")
        val offer = main.await("SubscriptionsDetailsFragment")
        waitFor(what = "shop logos") { main.layout(); offer.requireView().all().any { it is SquareItemView && it.isShown } }
        main.tapText({ offer.view("pay_button") }, "Подключить")

        // the terms accepted, the linked card pays and the status check ends on the result
        main.acceptTermsAndTap("Попробовать бесплатно")
        val result = main.await("ResultFragment")
        waitFor(what = "paid") { (result.view("header_text") as TextView).text.toString() == "Премиум подключён" }
        result.view("main_button").performClick()
        // the active subscription in My subscriptions: its button changes the card it is paid with
        val more = main.tab(R.id.tab_more, "MORE_FRAGMENT")
        main.tapText({ more.requireView() }, main.getString(R.string.localization_more_my_subscriptions))
        main.tapText({ main.await("SubscriptionsListFragment").view("recycler_view") }, "Сменить карту")
        // the change-card screen's main button keeps the linked card paying the subscription
        main.acceptTermsAndTap("Сменить карту")
        val changed = main.await("ResultFragment")
        waitFor(what = "card changed") { (changed.view("header_text") as TextView).text.toString() == "Карта изменена" }
        // its main button goes back with a result, which the pay screen takes as «repeat» (as after a decline): leave by back
        @Suppress("DEPRECATION") main.onBackPressed()
        main.await("SubscriptionsPayFragment")
        @Suppress("DEPRECATION") main.onBackPressed()
        main.await("SubscriptionsListFragment")
        @Suppress("DEPRECATION") main.onBackPressed()

        // the Shops tab's banner opens the offer again, now with its turn-off row
        val shops = main.tab(R.id.tab_merchant, "MERCHANT_FRAGMENT")
        main.tapText({ shops.requireView() }, "Все магазины")
        val active = main.await("SubscriptionsDetailsFragment")
        main.tapText({ active.view("details_recycler") }, "Отключить подписку")
        // the active subscription is not offered for purchase again
        assertFalse(active.view("pay_button").isShown)
        // its cancel button goes back to the offer
        main.await("SubscriptionTurnOffFragment").view("main_button").performClick()
        main.tapText({ main.await("SubscriptionsDetailsFragment").view("details_recycler") }, "Отключить подписку")
        val turnOff = main.await("SubscriptionTurnOffFragment")
        waitFor(what = "end date") { (turnOff.view("content_text") as TextView).text.matches(Regex(".* \\d\\d\\.\\d\\d\\.\\d{4}")) }
        turnOff.view("secondary_button").performClick()
        val off = main.await("ResultFragment")
        waitFor(what = "turned off") { (off.view("result_content_text") as TextView).text.startsWith("Она действует до") }
        assertEquals("Подписка не будет продлена", (off.view("header_text") as TextView).text.toString())
        // its «Повторить» is the secondary button and opens the offer again
        main.tapText({ off.view("result_button_secondary") }, "Повторить")
        main.await("SubscriptionsDetailsFragment")

        // back on the Shops tab, a shop's premium banner opens the offer sheet; subscribing opens the payment
        @Suppress("DEPRECATION") main.onBackPressed()
        val tab = main.tab(R.id.tab_merchant, "MERCHANT_FRAGMENT")
        main.tapText({ tab.view("list_of_items") }, "Электромир")
        val shop = main.await("MerchantDetailsFragment")
        main.tapText({ shop.view("recycler_view") }, "Премиум в Электромир")
        // the sheet (not closed by back or a tap outside) shows its close control, which closes it
        val shown = main.sheet("SubscriptionBottomSheetFragment")
        assertTrue((shown.view("image_view") as android.widget.ImageView).drawable != null)
        shown.view("image_view").performClick()
        waitFor(what = "sheet closed") { !shown.isAdded }
        main.tapText({ shop.view("recycler_view") }, "Премиум в Электромир")
        val sheet = main.sheet("SubscriptionBottomSheetFragment")
        waitFor(what = "advantages") { main.layout(); sheet.requireView().all().any { it is TextView && it.text.toString() == "Больше частей и магазинов" } }
        sheet.view("button_view").performClick()
        val renew = main.await("SubscriptionsPayFragment")
        waitFor(what = "renewal offered") { main.layout(); (renew.view("pay_button") as ButtonView).all().any { it is TextView && it.text.toString() == "Возобновить" } }
        // the turned-off subscription is renewed with the button's own action
        renew.requireView().all().filterIsInstance<CheckBox>().first().performClick()
        renew.view("pay_button").performClick()
        val renewed = main.await("ResultFragment")
        waitFor(what = "renewed") { (renewed.view("header_text") as TextView).text.toString() == "Премиум подключён" }
        // the subscriptions provider reads the active subscription's main banner
        val banner = runBlocking { (AppDriver.app.depsMap[PaymentsDeps::class.java] as PaymentsDeps).getSubscriptionsProvider().getPremiumMainBanner() }
        assertTrue(banner.banner.text, banner.banner.text.startsWith("Подписка активна до"))
    }

    @Test
    fun aDeclinedCardsPaymentShowsItsRejectionAndCanBeRepeated() {
        // a customer whose card the bank declines buys premium after the trial
        val main = launch()
        signUp(main, number = "9990000002")
        val payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        main.tapText({ payments.requireView() }, "Подробнее")
        main.tapText({ main.await("SubscriptionsDetailsFragment").view("pay_button") }, "Подключить")
        val pay = main.await("SubscriptionsPayFragment")
        waitFor(what = "pay screen") { main.layout(); pay.requireView().all().any { it is CheckBox } }
        pay.requireView().all().filterIsInstance<CheckBox>().first().performClick()
        pay.view("pay_button").performClick()
        val rejected = main.await("ResultFragment")
        waitFor(what = "rejected") { (rejected.view("header_text") as TextView).text.toString() == "Платёж не прошёл" }
        // its main button goes back to the payment and repeats it
        rejected.view("main_button").performClick()
        waitFor(what = "repeated") { main.top().let { it?.javaClass?.simpleName == "ResultFragment" && it !== rejected && it.view != null } }
    }
}
