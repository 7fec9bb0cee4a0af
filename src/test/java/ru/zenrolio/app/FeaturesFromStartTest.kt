/*
 * Robolectric end-to-end tests that start MainActivity against the StandIn server, sign up a
 * customer, and walk from the bottom tabs and the More screen into the feature screens, checking
 * what each one loads and lays out. Any server setup, such as moving its clock or adding shops,
 * happens before launch, so the first load already sees it. Each step awaits the next fragment by
 * class name and only then reaches its views by resource-id name. The private MainActivity
 * extensions tapRow, rows and back share one pattern: wait with layout() until the condition
 * holds, then act.
 */
package ru.zenrolio.app

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenrolio.MainActivity
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.PIN
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.app
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.start
import ru.zenrolio.app.AppDriver.tab
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.typeDigits
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.app.AppDriver.welcomeToPhone
import ru.zenrolio.host.StandIn
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.merchant.impl.presentation.delegate.MerchantCardRow
import ru.zenrolio.ui.views.CheckboxWithTextView
import ru.zenrolio.ui.views.DividerView
import ru.zenrolio.ui.views.OperationDetailView
import java.time.Duration

/** From the app's start: the tabs and More rows of a signed-in customer open the feature screens. */
@RunWith(RobolectricTestRunner::class)
class FeaturesFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** Waits until a row of [list] shows a text containing [text], then taps it. */
    private fun MainActivity.tapRow(screen: Fragment, list: String?, text: String) {
        // root is a lambda rather than a value, so every check searches the current view tree,
        // which stays correct when a list rebinds its rows; a null list searches the whole
        // fragment view.
        val root = { if (list == null) screen.requireView() else screen.view(list) }
        waitFor(what = "\"$text\" on ${screen.javaClass.simpleName}") {
            // layout() runs before each check so rows a RecyclerView has just bound are measured
            // and attached; isShown skips hidden texts that happen to contain the same words.
            layout(); root().all().any { it is TextView && it.isShown && it.text.contains(text) }
        }
        // The wait has already proved a match exists, so first() cannot fail here; it takes the
        // first match in the order all() visits the views.
        val label = root().all().first { it is TextView && it.isShown && it.text.contains(text) }
        // The matching text is usually not clickable itself, so the walk climbs through its
        // parents to the nearest one with a click listener. The sequence stops where a parent is
        // no longer a View, and first() throws if nothing on the way was clickable.
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * This only proves that at least one row is attached. It says nothing about which rows, so
     * callers that care about content wait for specific texts afterwards.
     */
    private fun MainActivity.rows(screen: Fragment, list: String) =
        waitFor(what = "rows of ${screen.javaClass.simpleName}") { layout(); (screen.view(list) as RecyclerView).childCount > 0 }

    /**
     * onBackPressed is deprecated on the activity; the suppression keeps the back press as a
     * direct call.
     */
    @Suppress("DEPRECATION")
    private fun MainActivity.back() { onBackPressed() }

    /**
     * The shadow replaces androidx.webkit's WebSettingsCompat, which only takes effect with that
     * package instrumented; this test needs it because it ends on the WebViewFragment.
     */
    @Test
    @Config(shadows = [ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
    fun ordersTabListsMyOrdersAndOpensOneWithItsScheduleAndRefunds() {
        // the active order's third part was due 8 days after today: nine days on, it is overdue
        StandIn.server.advanceTime(Duration.ofDays(9))
        // The clock is moved before launch, so the first load of the schedule already counts nine
        // days on and finds the third part overdue.
        val main = launch()
        signUp(main)
        // the active order of the seeded customer (the spinner ends with the load), then the archived ones
        val orders = main.tab(R.id.tab_orders, "ORDERS_FRAGMENT")
        // its card names the next payment's date above the date
        waitFor(what = "next payment") { main.layout(); orders.view("orders_list").all().any { it.id == R.id.subtitle_text_2 && it.isShown } }
        // The subtitle's bottom equals the date's top, so the next payment's label sits directly
        // on top of its date within the same card.
        orders.view("orders_list").all().first { it.id == R.id.subtitle_text_2 }.let { assertEquals(it.bottom, (it.parent as View).findViewById<View>(R.id.date_text_2).top) }
        main.tapRow(orders, "orders_list", "Электромир")
        // This runs after a row was tapped, so the pull-to-refresh spinner must have stopped by
        // the time the loaded orders could be used.
        assertFalse((orders.view("refresh_layout") as SwipeRefreshLayout).isRefreshing)
        // the order opens with its payment schedule and the overdue notice
        val details = main.await("OrderDetailsFragment")
        main.rows(details, "orders_list")
        // The overdue notice is compared in full with the localized overdue_payment string, so a
        // partial match does not count.
        waitFor(what = "overdue notice") {
            main.layout(); details.view("orders_list").all().any { it is TextView && it.text.toString() == app.getString(R.string.overdue_payment) }
        }
        // Back from the order details returns to the bottom navigation, and the Orders tab is
        // looked up again instead of reusing the earlier fragment reference.
        main.back()
        main.await("BottomNavigationFragment")
        val again = main.tab(R.id.tab_orders, "ORDERS_FRAGMENT")
        // the customer waits for the active orders to show before switching to the archived ones
        waitFor(what = "active orders again") {
            main.layout(); !(again.view("refresh_layout") as SwipeRefreshLayout).isRefreshing &&
                again.view("orders_list").all().any { it is TextView && it.isShown && it.text.contains("Электромир") }
        }
        again.view("title_archived_status").performClick()
        // the archived orders show no overdue notice (their cards reuse the active overdue order's card)
        waitFor(what = "archived orders") { main.layout(); again.view("orders_list").all().any { it is TextView && it.isShown && it.text.contains("Модный дом") } }
        // Archived cards must not show overdue_header. This is a different string from the
        // overdue_payment notice that the details screen checked above.
        assertFalse(again.view("orders_list").all().any { it is TextView && it.isShown && it.text.toString() == app.getString(R.string.overdue_header) })
        main.tapRow(again, "orders_list", "Модный дом")
        val refunded = main.await("OrderDetailsFragment")
        // its schedule names each part's status: the paid one, the cancelled ones
        waitFor(what = "parts' statuses") { main.layout(); refunded.view("orders_list").all().any { it is TextView && it.text.toString() == "Оплачен" } }
        assertTrue(refunded.view("orders_list").all().any { it is TextView && it.text.toString() == "Отменён" })
        // the refunded order leads to the refund information
        main.tapRow(refunded, "orders_list", app.getString(R.string.total_sum_refunds_order_details))
        main.await("InfoRefundsFragment")
        main.back()
        main.await("OrderDetailsFragment")
        // This second back leaves the order details for the Orders tab, which is fetched once more
        // to reach the promo shown below the archived list.
        main.back()
        // below the archived orders the card promo opens the offer
        val archived = main.tab(R.id.tab_orders, "ORDERS_FRAGMENT")
        waitFor(what = "card promo") { archived.view("view_promo_halva").isShown }
        archived.view("view_promo_halva").performClick()
        val promo = main.await("PromoFragment")
        // The promo screen counts as loaded once its items container holds at least one child
        // view.
        waitFor(what = "promo items") { main.layout(); (promo.view("promo_items_container") as android.view.ViewGroup).childCount > 0 }
        // its button opens the offer's page
        promo.view("screen_promo_button_apply").performClick()
        main.await("WebViewFragment")
    }

    /**
     * The test ends on a WebView, so it uses the same WebSettingsCompat shadow as the orders test.
     */
    @Test
    @Config(shadows = [ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
    fun paymentsAndShopsTabsShowTheLimitAndTheShops() {
        // 45 shops: three pages of the shops tab
        StandIn.server.addShops(39)
        val main = launch()
        signUp(main)
        // the payments dashboard loads the session's limit
        val payments = main.tab(R.id.tab_payments, "PAYMENTS_FRAGMENT")
        main.rows(payments, "payments_recycler_view")
        // the shops tab pages the partner shops (each next page below the last); a shop opens with its details
        val shops = main.tab(R.id.tab_merchant, "MERCHANT_FRAGMENT")
        // titles reads the adapter's items rather than the attached views, so rows scrolled off
        // screen still count. mapNotNull drops any item that is not a MerchantCardRow.
        val titles = {
            val adapter = (shops.view("list_of_items") as RecyclerView).adapter!!
            (0 until adapter.itemCount).mapNotNull { ((adapter as DelegateListAdapter<*>).getItem(it) as? MerchantCardRow)?.data?.title }
        }
        // Each check scrolls 10,000 px down so the list reaches its end and asks for the next
        // page. The count must be exactly 45, so a page loaded twice would never satisfy the wait.
        waitFor(what = "third page of shops") { main.layout(); (shops.view("list_of_items") as RecyclerView).scrollBy(0, 10_000); titles().size == 45 }
        // The seeded shop must stay first after paging, which shows each new page was appended
        // below the last one.
        assertEquals("Электромир", titles().first())
        (shops.view("list_of_items") as RecyclerView).scrollToPosition(0)
        main.tapRow(shops, "list_of_items", "Электромир")
        val shop = main.await("MerchantDetailsFragment")
        waitFor(what = "shop address") { main.layout(); shop.view("recycler_view").all().any { it is TextView && it.text.contains("Тверская") } }
        // the ways to pay stand side by side, each text inset in its card (not running into the next card's)
        assertTrue(shop.requireView().all().filter { it.id == R.id.footerCardText }.toList().let { it.size == 3 && it.all { t -> t.left > 0 } })
        // «Оплатить на сайте» opens the shop's site
        main.tapText({ shop.requireView() }, "Оплатить на сайте")
        val site = main.await("WebViewFragment").requireView().all().filterIsInstance<android.webkit.WebView>().first()
        // Robolectric's WebView shadow records the URL last passed to the WebView for loading; the
        // wait compares it with the shop's site address.
        waitFor(what = "shop's site") { org.robolectric.Shadows.shadowOf(site).lastLoadedUrl == "https://shop1.example/" }
    }

    @Test
    fun moreOpensHistoryAndSubscriptionsAndALinkOpensAnExplanation() {
        val main = launch()
        signUp(main)
        // history of operations, one operation's details
        var more = main.tab(R.id.tab_more, "MORE_FRAGMENT")
        // layout() runs first so the More rows are measured before clickText looks for the history
        // label.
        more.requireView().let { main.layout(); it.clickText(app.getString(R.string.localization_more_transactions_history)) }
        val history = main.await("HistoryOperationsFragment")
        main.tapRow(history, "recycler_view", "Электромир")
        val operation = main.await("OperationDetailsFragment")
        main.rows(operation, "operation_details_recycler_view")
        // a line parts one detail from the next
        assertTrue(operation.view("operation_details_recycler_view").all().filterIsInstance<DividerView>().toList().let { it.isNotEmpty() && it.all { d -> d.height > 0 } })
        // its detail rows are padded by the horizontal margin
        assertEquals(listOf(app.resources.getDimensionPixelSize(R.dimen.margin_horizontal)),
            operation.view("operation_details_recycler_view").all().filterIsInstance<OperationDetailView>().map { it.paddingStart }.distinct().toList())
        main.back()
        main.await("HistoryOperationsFragment")
        main.back()
        // my subscriptions
        more = main.tab(R.id.tab_more, "MORE_FRAGMENT")
        more.requireView().let { main.layout(); it.clickText(app.getString(R.string.localization_more_my_subscriptions)) }
        val subscriptions = main.await("SubscriptionsListFragment")
        main.rows(subscriptions, "recycler_view")
        // without a subscription its card says so, in white on the dark card
        assertTrue(subscriptions.view("recycler_view").all().any { it is TextView && it.text.toString() == "У вас пока нет подписок" && it.currentTextColor == android.graphics.Color.WHITE })

        // a link of the app's scheme opens an explanation after the PIN
        val linked = start(Intent(Intent.ACTION_VIEW, Uri.parse("zenrolio://INFO_DESC?title=Заголовок&desc=Текст&button_label=Понятно")))
        val login = linked.await("LoginWithPinCodeFragment")
        // PIN is the code chosen during signUp earlier in this same test, so login accepts it.
        typeDigits(login.view("pin_pad"), PIN)
        val info = linked.await("InfoDescriptionFragment")
        waitFor(what = "explanation texts") { (info.view("info_description_title") as TextView).text.toString() == "Заголовок" }
        assertEquals("Текст", (info.view("info_description_content") as TextView).text.toString())
        // its button goes back
        info.view("info_description_button").performClick()
        // top() may return null; the safe calls make a missing top fragment count as closed as
        // well.
        waitFor(what = "explanation closed") { linked.top()?.javaClass?.simpleName != "InfoDescriptionFragment" }
    }

    /**
     * This test never signs in. It stops at phone entry, where the offer's link sits in the
     * consent checkbox text.
     */
    @Test
    fun offerLinkShowsTheDownloadedDocument() {
        val main = launch()
        main.welcomeToPhone()
        val phone = main.await("AuthPhoneFragment")
        lateinit var offer: TextView
        waitFor(what = "offer text") {
            main.layout()
            // The search takes the first CheckboxWithTextView and, inside it, the first TextView
            // whose text is Spanned and carries at least one ClickableSpan; offer is assigned only
            // when both are found.
            phone.requireView().all().filterIsInstance<CheckboxWithTextView>().firstOrNull()?.all()
                ?.firstOrNull { it is TextView && (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
                ?.also { offer = it as TextView } != null
        }
        // the offer's link downloads the PDF from the server and shows it
        (offer.text as Spanned).getSpans(0, offer.text.length, ClickableSpan::class.java).first().onClick(offer)
        val pdf = main.await("PdfFragment")
        val file = java.io.File(app.filesDir, "Document.pdf")
        // The document counts as downloaded when the file in filesDir is non-empty and the
        // progress view is hidden.
        waitFor(what = "document downloaded") { file.length() > 0 && !pdf.view("progress").isShown }
        // ISO-8859-1 maps every byte to one character, so the binary file reads without decoding
        // errors; "%PDF" is the header every PDF file starts with.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        val view = pdf.requireView().all().filterIsInstance<ru.cylevik.pdf.legacy.androidpdfviewer.PDFView>().first()
        waitFor(what = "page drawn with its text") {
            main.layout()
            // The viewer is drawn into an ARGB bitmap. Any pixel whose red channel is below 100 is
            // far from white, which counts as drawn page content. A zero width keeps waiting,
            // since no bitmap can be made yet.
            view.width > 0 && android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { view.draw(android.graphics.Canvas(it)) }
                .let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }
                .any { android.graphics.Color.red(it) < 100 }
        }
        // Back from the document returns to phone entry, so the viewer was opened on top of it.
        main.back()
        main.await("AuthPhoneFragment")
    }
}
