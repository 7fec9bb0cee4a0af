/*
 * Runs an end-to-end autopayment scenario against an in-process stub server. A signed-in customer
 * buys a subscription, and the server clock is moved past the trial so that a renewal charge
 * exists. FormDI is then built with Retrofit-backed storages and a delete provider that cancels
 * the subscription. The test hosts ContainerFragment in a Robolectric activity and polls the main
 * looper until the form and history features report data. It then taps the toolbar's first menu
 * item and the dialog's positive button. Order matters: the charge must exist before the form
 * starts, and FormDI.start must run before the Koin graph is queried or the fragment is added.
 */
package com.garbetix.form

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.garbetix.form.di.FormArgument
import com.garbetix.form.di.FormDI
import com.garbetix.form.model.History
import com.garbetix.form.mvi.delete.DeleteProvider
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.history.HistoryFeature
import com.garbetix.form.providers.FormRxProvider
import com.garbetix.form.storages.form.AutopaymentHistoryApi
import com.garbetix.form.storages.form.AutopaymentHistoryRetrofitStorage
import com.garbetix.form.storages.form.FormApi
import com.garbetix.form.storages.form.FormRetrofitStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.zenrolio.stub.StubServer
import java.time.Duration

/** The autopayment history tab and delete from the form's menu, hosted by ContainerFragment as FormDI starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormContainerTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own server and no
     * server state carries over between tests.
     */
    private val server = StubServer().start(0)
    private val phone = "+79990000001" // the seeded customer, who has a card

    /**
     * Shuts the server down after each test so it never outlives the test that started it.
     */
    @After
    fun stop() = server.shutdown()

    private fun post(path: String, body: String, bearer: String) = StandInForms.post(server, path, body, bearer)

    private fun signIn() = StandInForms.signIn(server, phone)

    /**
     * Polls for up to ten seconds. Each pass drains the Robolectric main looper so posted UI work
     * and main-thread observers run, then checks the condition, then sleeps 20 ms so io-scheduler
     * work can progress. On timeout it throws AssertionError carrying the label, which names the
     * stage that stalled.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    @Test
    fun autopaymentFormShowsItsChargesAndIsDeletedFromItsMenu() {
        // premium: a 30-day trial, then the auto-renewal charges the card
        post("api/mobile/v1/subscription", "{\"subscription_id\":\"1\",\"action\":\"buy_subscription\"}", signIn())
        // Thirty-one days is one day past the 30-day trial, so the renewal charge is made before
        // the history is fetched.
        server.advanceTime(Duration.ofDays(31))
        // This second sign-in, made after the time jump, yields the token used by every later
        // call; the first token served only the purchase.
        val token = signIn()
        val retrofit = StandInForms.retrofit(server, token)
        val deleted = mutableListOf<DeleteProvider.FormState>()
        // the host deletes the autopayment by switching the subscription's renewal off
        val deleteProvider = object : DeleteProvider {
            // Always answers Supported with the confirmation question and a CloseAndPopup result;
            // that result's message is what the CloseForm news is later asserted to carry.
            override fun isDeletable(state: DeleteProvider.FormState) = Single.just<DeleteProvider.OperationAvailability>(
                DeleteProvider.OperationAvailability.Supported("Отключить автоплатёж?", DeleteProvider.Result.CloseAndPopup("Автоплатёж отключён"))
            )
            // Records the state, then posts the cancel. subscribeOn(io) runs this blocking HTTP
            // call off the main looper that waitFor keeps idling.
            override fun delete(state: DeleteProvider.FormState) = Completable.fromAction {
                deleted += state
                post("api/mobile/v1/subscription", "{\"subscription_id\":\"1\",\"action\":\"cancel\"}", token)
            }.subscribeOn(Schedulers.io())
        }
        // Both storages run on Schedulers.io, so results reach the features asynchronously; that
        // is why each stage below is polled rather than read at once.
        val formDI = FormDI.Builder(org.robolectric.RuntimeEnvironment.getApplication(),
            FormRxProvider(FormRetrofitStorage(retrofit.create(FormApi::class.java), Schedulers.io())))
            .withAutopaymentHistoryRemoteStorage(AutopaymentHistoryRetrofitStorage(retrofit.create(AutopaymentHistoryApi::class.java), Schedulers.io()))
            .withDeleteProvider(deleteProvider)
            .build()
        // getDI is read only after start, and the !! on the next line relies on that.
        formDI.start(FormArgument("autopayment"), AndroidTimeCapsule(null))
        val koin = formDI.getDI()!!.koinApplication.koin
        val form = koin.get<FormFeature>()
        val news = mutableListOf<FormFeature.News>()
        // Subscribing before the fragment is added means no news emitted during the flow is
        // missed.
        Observable.wrap(form.news).subscribe { news += it }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its toolbar exists when findViewById
        // runs below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ContainerFragment.newInstance()).commitNow()

        // the form names its autopayment; the history tab pages its charges from the server
        waitFor("form loaded") { form.state.loaded }
        val history = koin.get<HistoryFeature>()
        // Any state other than a non-empty WorkState maps to null or false and keeps the loop
        // polling.
        waitFor("history loaded") { (history.state as? HistoryFeature.State.WorkState)?.items?.isNotEmpty() == true }
        // single() also asserts there is exactly one charge, the one renewal after the trial.
        val charge = (history.state as HistoryFeature.State.WorkState).items.single() as History
        // Pairing amount with state checks both in a single assertion.
        assertEquals("299" to History.State.SUCCESS, charge.amount to charge.state)

        // the toolbar's delete asks first, then the host deletes and the form closes with its message
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The menu fills only after deletability is answered asynchronously, so it is polled; item
        // 0 is taken to be delete.
        waitFor("delete in the menu") { toolbar.menu.size() > 0 }
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // CloseForm arrives only after the dialog is confirmed and the provider's delete
        // completes.
        waitFor("form closed") { news.any { it is FormFeature.News.Screen2.CloseForm } }
        // The message comes from the CloseAndPopup result that isDeletable returned.
        assertEquals("Автоплатёж отключён", news.filterIsInstance<FormFeature.News.Screen2.CloseForm>().single().message)
        // The state handed to delete carries the autopayment's identifiers; "1" matches the
        // subscription_id that was bought and cancelled.
        assertEquals("1", deleted.single().identifiers["autopaymentId"])
        // Stops the graph so it does not leak into later tests.
        formDI.stop()
    }
}
