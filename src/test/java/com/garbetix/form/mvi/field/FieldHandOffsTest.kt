/*
 * Runs a card-transfer form end to end through FormDI and ContainerFragment. A stub storage serves
 * one parsed form and refuses every action, and host providers handle card scanning, card details
 * and document scan. The test waits for the card row, triggers document scan from the toolbar,
 * then opens the card editor by tapping its label. It taps the input's action icon and, if a
 * choice sheet appears, picks the camera option. It then checks that the scanned number reaches
 * the form and that card details were asked for with the number's prefix. The helpers walk view
 * and fragment trees because the screens are nested child fragments.
 */
package com.garbetix.form.mvi.field

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.garbetix.form.CardScannerProvider
import com.garbetix.form.ContainerFragment
import com.garbetix.form.di.FormArgument
import com.garbetix.form.di.FormDI
import com.garbetix.form.model.Form
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.providers.DocumentScanProvider
import com.garbetix.form.storages.form.FormDto
import com.garbetix.form.storages.form.FormRemoteStorage
import com.garbetix.form.storages.form.toModel
import com.garbetix.form.view.CardDetailsProvider
import com.google.gson.Gson
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A scanned document pre-fills the form, a field hands off to the host's card scanner and card details come by
 *  the number's prefix, with the host's providers, hosted by ContainerFragment as FormDI starts it (the app supplies none of them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldHandOffsTest {

    /**
     * Describes one required CARD field and one optional STRING field, with a SEND action that
     * needs only the card.
     */
    private val dto = Gson().fromJson("""{"requestType":"card_to_card","formId":"c2c","step":1,"state":"DRAFT","title":"Перевод",
        "buttonLabel":"Перевести","identifiers":{},"fields":[{"name":"card","title":"Номер карты","type":"CARD","visible":true,
        "editable":true,"required":true},{"name":"holder","title":"Держатель карты","type":"STRING","visible":true,"editable":true,
        "required":false}],"actions":[{"type":"SEND","requiredFields":["card"]}]}""", FormDto::class.java)

    /**
     * Checks the condition before each idle. On timeout, check throws IllegalStateException
     * carrying the label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { what }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Yields the view and then its descendants depth-first, built lazily.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /**
     * Finds the first TextView with exactly this text, then climbs from it to the first view with
     * a click listener, since the label itself is often not clickable. Throws
     * NoSuchElementException if either search finds nothing.
     */
    private fun View.clickText(text: String) = all().first { it is TextView && it.text.toString() == text }
        .let { label -> generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }

    /**
     * Depth-first over child fragment managers, reaching fragments nested at any level.
     */
    private fun Fragment.descendants(): Sequence<Fragment> =
        childFragmentManager.fragments.asSequence().flatMap { sequenceOf(it) + it.descendants() }

    @Test
    fun scannedCardNumberFillsTheFieldAndItsBankIconShows() {
        val storage = object : FormRemoteStorage {
            override fun loadForm(requestType: String, uuid: String?, formId: String?, step: Long?, params: Map<String, String>,
                                  identifiers: Map<String, String>): Single<Form> = Single.just(dto.toModel(isNew = true))
            override fun applyAction(requestType: String, actionType: String, fields: Map<String, String>, identifiers: Map<String, String>,
                                     formId: String?, step: Long?): Single<Form> = Single.error(UnsupportedOperationException())
        }
        val prefixes = mutableListOf<String>()
        val scanner = object : CardScannerProvider {
            // Reports success synchronously with a spaced number and never calls the other
            // callbacks.
            override fun startCamera(context: Context?, onSuccess: (String) -> Unit, onFailure: () -> Unit, onCanceled: () -> Unit, onDenied: () -> Unit) =
                onSuccess("2200 7000 0000 4242")
        }
        val details = object : CardDetailsProvider {
            override fun getCardDetails(prefix: String) =
                Single.just(CardDetailsProvider.CardDetails("file:///android_asset/bank.png", null)).doOnSuccess { prefixes += prefix }
            override fun getExternalCards() = Single.just(emptyList<CardDetailsProvider.ExternalCardDetails>())
        }
        val documents = object : DocumentScanProvider {
            override fun isAvailable(state: DocumentScanProvider.FormState) =
                Single.just<DocumentScanProvider.OperationAvailability>(DocumentScanProvider.OperationAvailability.Supported)
            override fun scan(state: DocumentScanProvider.FormState, onSuccess: (Map<String, String>) -> Unit, onFailure: () -> Unit,
                              onCanceled: () -> Unit, onDenied: () -> Unit) = onSuccess(mapOf("holder" to "IVAN PETROV"))
        }
        // Granted up front so any camera permission check on the scan path finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val formDI = FormDI.Builder(RuntimeEnvironment.getApplication(), storage)
            .withCardScannerProvider(scanner).withCardDetailsProvider(details).withDocumentScan(documents).build()
        formDI.start(FormArgument("card_to_card"), AndroidTimeCapsule(null))
        val form = formDI.getDI()!!.koinApplication.koin.get<FormFeature>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = ContainerFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        // The card title appears only after the form has loaded and its list has been drawn.
        waitFor("card row") { container.view?.all()?.any { it is TextView && it.text == "Номер карты" } == true }

        // the toolbar's document scan fills the fields the host recognised
        val toolbar = activity.findViewById<Toolbar>(com.garbetix.form.R.id.toolbar)
        waitFor("document scan in the menu") { toolbar.menu.size() > 0 }
        // Item 0 is taken to be document scan, the only host menu action configured here.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        // The holder value comes from the map that scan returned.
        waitFor("scanned holder") { form.state.getFieldValue("holder") == "IVAN PETROV" }

        container.requireView().clickText("Номер карты")
        lateinit var editor: FieldFragment
        // Picks the first FieldFragment whose view exists and captures it through also.
        waitFor("card editor") { container.descendants().filterIsInstance<FieldFragment>().firstOrNull { it.view != null }?.also { editor = it } != null }
        // the input's card icon hands off to the host's scanner (camera, or camera/NFC choice where the device has NFC)
        editor.binding!!.inputActionIcon.performClick()
        // Either the scanner filled the card directly, or a choice fragment appeared under the
        // editor.
        waitFor("scanned or asked") { form.state.getFieldValue("card") != null || editor.childFragmentManager.fragments.isNotEmpty() }
        // If a choice sheet appeared, its camera entry is tapped; otherwise firstOrNull yields
        // null and nothing happens.
        editor.childFragmentManager.fragments.firstOrNull()?.view?.clickText(editor.getString(com.garbetix.form.R.string.camera))
        // Only digits are compared, because the form may keep the number in a formatted form.
        waitFor("scanned number in the form") { form.state.getFieldValue("card")?.filter(Char::isDigit) == "2200700000004242" }

        // the number's prefix fetches the card's bank, whose icon the editor shows
        waitFor("bank icon") { editor.binding!!.inputBankIcon.visibility == View.VISIBLE }
        // The prefix is the first six digits of the scanned number; toSet tolerates repeated
        // lookups with the same prefix.
        assertEquals(setOf("220070"), prefixes.toSet())
        // Stops the graph so it does not leak into later tests.
        formDI.stop()
    }
}
