package ru.zenrolio.app

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.PIN
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.app
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.sheet
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.tab
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.typeDigits
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import ru.zenrolio.merchant.api.MerchantDeps
import ru.zenrolio.merchant.impl.di.MerchantComponentHolder
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.more.api.MoreDeps
import ru.zenrolio.payments.api.PaymentsDeps
import ru.zenrolio.ui.views.inputs.InputView

/** From the app's start: the Payments dashboard (limit, how to pay, card change), the providers other features get; a new customer's warning and activation. */
@RunWith(RobolectricTestRunner::class)
class PaymentsMoreFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun limitLeadsToHowToPayStepsAndTheCardIsChanged() {
        val main = launch()
        signUp(main)
        var payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        val list = { payments.view("payments_recycler_view") }
        // the limit card names the linked card by its last digits
        waitFor(what = "card digits") { main.layout(); list().all().any { it is TextView && it.isShown && it.text.contains("4242") } }
        // a way to pay shows its numbered steps from the server; tapped again they fold
        val desktop = main.getString(R.string.plait_how_to_pay_desktop_title)
        main.tapText(list, desktop)
        waitFor(what = "desktop steps") { main.layout(); list().all().any { it is TextView && it.isShown && it.text.toString() == "Выберите оплату через СБП" } }
        main.tapText(list, desktop)
        waitFor(what = "steps folded") { main.layout(); list().all().none { it is TextView && it.isShown && it.text.toString() == "Выберите оплату через СБП" } }

        // the providers the app's graph hands to other features load from the server
        val deps = app.depsMap
        val more = deps[MoreDeps::class.java] as MoreDeps
        runBlocking {
            more.getOrdersProvider().loadOrders()
            assertEquals(ScoringStatus.APPROVED, more.getPaymentsProvider().getScoringStatus())
            assertEquals("Магазины-партнёры", (deps[PaymentsDeps::class.java] as PaymentsDeps).getSubscriptionsProvider().getShopBanner().title)
            assertTrue(MerchantComponentHolder.getComponent(deps[MerchantDeps::class.java] as MerchantDeps).getMerchantProvider().loadMerchants().isSuccess)
        }

        // the limit's "i" explains the limit; its button goes back
        list().all().first { it.id == R.id.limit_label }.performClick()
        val info = main.await("InfoDescriptionFragment")
        waitFor(what = "limit info") { (info.view("info_description_title") as TextView).text.toString() == main.getString(R.string.subscriptions_limit_info_title) }
        info.view("info_description_button").performClick()
        payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        // the linked card is changed on the card page
        main.tapText(list, main.getString(R.string.change_card))
        // (checked before the card page loads: Robolectric's WebView lacks the WebView APK features the page sets)
        repeat(50) { if (main.top()?.javaClass?.simpleName != "BindCardFragment") shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals("BindCardFragment", main.top()?.javaClass?.simpleName)
    }

    @Test
    fun aCancelledOrUnpaidPremiumIsNoticedAndACustomerWhoPaidAnOrderIsReverified() {
        StandIn.server.premium(AppDriver.PHONE, "canceled")
        val main = launch()
        signUp(main)
        var payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        // the cancelled premium subscription heads the dashboard as a notice; its button opens the offer
        main.tapText({ payments.view("payments_recycler_view") }, "Подробнее")
        main.await("SubscriptionsDetailsFragment")
        @Suppress("DEPRECATION") main.onBackPressed()
        // an order paid off, the limit may be raised: the re-verify sheet leads to rescoring
        payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        main.tapText({ payments.view("payments_recycler_view") }, main.getString(R.string.plait_pay_full_sum))
        val sheet = main.sheet("TitleTextWithButtonBottomSheet")
        // its second button names what it does, and only closes the sheet
        assertTrue(sheet.view("dialog_bottom_sheet_close_action_button").all().any { it is TextView && it.text.toString() == "Закрыть" })
        sheet.view("dialog_bottom_sheet_close_action_button").performClick()
        assertTrue(runCatching { waitFor(1_000) { main.top()?.javaClass?.simpleName == "ScoringVariantsOfSignUpFragment" } }.isFailure)
        main.tapText({ payments.view("payments_recycler_view") }, main.getString(R.string.plait_pay_full_sum))
        val reverify = main.sheet("TitleTextWithButtonBottomSheet")
        reverify.view("dialog_bottom_sheet_confirm_action_button").performClick()
        main.await("ScoringVariantsOfSignUpFragment")
        waitFor(what = "sheet closed") { !reverify.isAdded }
        // a declined renewal: the notice's button pays the debt and the result tells of its success
        StandIn.server.premium(AppDriver.PHONE, "unpaid")
        @Suppress("DEPRECATION") main.onBackPressed()
        payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        main.tapText({ payments.view("payments_recycler_view") }, "Оплатить", exact = true)
        val result = main.await("ResultFragment")
        waitFor(what = "renewed") { (result.view("header_text") as TextView).text.toString() == main.getString(R.string.subscriptions_result_success_header) }
        // declined again, My subscriptions' card pays it too
        StandIn.server.premium(AppDriver.PHONE, "unpaid")
        @Suppress("DEPRECATION") main.onBackPressed()
        val more = main.tab(R.id.tab_more, "MORE_FRAGMENT")
        main.tapText({ more.requireView() }, main.getString(R.string.localization_more_my_subscriptions))
        main.tapText({ main.await("SubscriptionsListFragment").view("recycler_view") }, "Оплатить", exact = true)
        val renewed = main.await("ResultFragment")
        waitFor(what = "paid from the list") { (renewed.view("header_text") as TextView).text.toString() == "Платёж отправлен" }
    }

    @Test
    fun aNewCustomerIsWarnedAboutTheOfferThenActivatesPartialPaymentsFromTheOrdersTab() {
        val main = launch()
        val number = "9990006001"
        val welcome = main.await("WelcomeOnboardingFragment")
        waitFor(what = "welcome texts") { (welcome.view("text_head") as TextView).text.isNotEmpty() }
        welcome.view("start_play_button").performClick()
        val pages = main.await("OnboardingFragment")
        waitFor(what = "onboarding pages") { main.layout(); pages.requireView().all().any { it.id == R.id.button_skip && it.isShown } }
        // the second page's «Назад» reads whole beside its arrow and turns back to the first page
        val pager = pages.view("viewpager_onboarding") as androidx.viewpager.widget.ViewPager
        pager.currentItem = 1
        main.layout()
        val back = pages.requireView().all().first { it.id == R.id.button_back && it.isShown }
        val label = back.all().filterIsInstance<TextView>().first { it.text.toString() == "Назад" }
        assertTrue(label.width >= label.paint.measureText("Назад"))
        back.performClick()
        waitFor(what = "first page") { pager.currentItem == 0 }
        pages.requireView().all().first { it.id == R.id.button_skip && it.isShown }.all().first { it.hasOnClickListeners() }.performClick()
        // the number sent before the offer is accepted: a warning sheet, closed by its button
        val phone = main.await("AuthPhoneFragment")
        (phone.view("phone") as InputView).text = number
        phone.view("button").performClick()
        val warning = main.sheet("WarningBottomSheetDialog")
        waitFor(what = "warning texts") { (warning.view("title") as TextView).text.isNotEmpty() }
        warning.view("action_button").performClick()
        waitFor(what = "warning closed") { !warning.isAdded }
        // accepted, the code from the SMS and a PIN
        phone.requireView().all().filterIsInstance<CheckBox>().first().performClick()
        phone.view("button").performClick()
        val otp = main.await("AuthOtpFragment")
        waitFor(what = "code sent") { StandIn.server.lastOtp(number) != null }
        (otp.view("auth_otp_code") as InputView).text = StandIn.server.lastOtp(number)
        otp.view("auth_otp_button").performClick()
        val pin = main.await("AuthPinCodeFragment")
        repeat(2) { typeDigits(pin.view("auth_pincode_pin_pad"), PIN) }
        waitFor(what = "start page or biometrics") {
            main.top()?.javaClass?.simpleName == "StartPageFragment" || pin.childFragmentManager.findFragmentByTag("BiometryConfirmation")?.view != null
        }
        pin.childFragmentManager.findFragmentByTag("BiometryConfirmation")?.view("cancel_button")?.performClick()
        main.await("StartPageFragment")

        // the new customer skips the start page, then activates partial payments from the empty Orders tab
        @Suppress("DEPRECATION") main.onBackPressed()
        val orders = main.tab(R.id.tab_orders, "ORDERS_FRAGMENT")
        waitFor(what = "activation offer") { main.layout(); orders.requireView().all().any { it.id == R.id.common_empty_action_text && it.isShown } }
        orders.requireView().all().first { it.id == R.id.common_empty_action_text && it.isShown }.performClick()
        main.await("StartPageFragment")
        // or from the Payments tab: its activation card starts the scoring
        @Suppress("DEPRECATION") main.onBackPressed()
        val payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        main.tapText({ payments.view("payments_recycler_view") }, main.getString(R.string.plait_payments_approved))
        main.await("ScoringVariantsOfSignUpFragment")
    }
}
