/*
 * Drives one app launch through sign-up into the chat tab, then has StandIn.server push two
 * operator forms and plays the customer on the ChatFormFragment that renders each. The first form
 * is filled through its field editors, the description's link, the consent switch and an
 * attachment that comes back through Robolectric's shadowed document picker. The test reads the
 * screen's FormFeature from the fragment's own Koin scope to wait on its state, then checks the
 * JSON the server received from the chat. The second form's async action is watched through the
 * feature's stream, and back from that form must produce a single formClosed status. Every step
 * waits for the screen the previous step opened, so the order matters.
 */
package ru.zenrolio.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.garbetix.form.mvi.form.FormFeature
import com.google.gson.JsonParser
import io.reactivex.Observable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cylevik.chat.presentation.view.form.ChatFormFragment
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.chatTab
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.descendants
import ru.zenrolio.app.AppDriver.editor
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.sheet
import ru.zenrolio.app.AppDriver.shown
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.type
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.app.AppDriver.withText
import ru.zenrolio.host.StandIn

/** From the app's start: the chat operator's form asks for a phone, a date, a choice, a consent and a
 *  document; the customer fills it in by hand, attaches a picked document and sends it to the operator; a second form's async
 *  action leaves it open, and back from it tells the operator it was closed. */
@RunWith(RobolectricTestRunner::class)
class FormHandOffsFromStartTest {

    companion object {
        /**
         * Runs once for the class, before the test launches the app, so the device prepared by
         * AppDriver is in place when launch() runs.
         */
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun operatorsFormIsFilledInWithAPickedDocumentAndSent() {
        val main = launch()
        signUp(main)
        val chat = main.chatTab()
        // The SEND action's requiredFields name all four input fields. The description's anchor
        // "#reason" points at the RADIO field by its name. The attachment type "receipt" asks for
        // exactly one pdf, and the assertions below rely on these names.
        val sent = """{"requestType":"refund_docs","formId":"rd-1","step":1,"state":"DRAFT","title":"Возврат","buttonLabel":"Отправить",
            "identifiers":{},"fields":[
            {"name":"phone","title":"Телефон для связи","type":"PHONE","visible":true,"editable":true,"required":true},
            {"name":"bought","title":"Дата покупки","type":"DATE_SINGLE","mask":"+dd.dd.dddd","visible":true,"editable":true,"required":true,
             "dateSettings":{"allow":"past","format":"dd.MM.yyyy","mode":"full"}},
            {"name":"reason","title":"Причина возврата","type":"RADIO","visible":true,"editable":true,"required":true,
             "valueItems":[{"value":"defect","label":"Брак"},{"value":"unfit","label":"Не подошёл"}]},
            {"name":"agree","title":"Согласен с условиями возврата","type":"CHECKBOX","visible":true,"editable":true,"required":true},
            {"name":"note","type":"DESCRIPTION","visible":true,"editable":false,"alignment":"left",
             "value":"Укажите <a href=\"#reason\">причину возврата</a> и приложите чек"}],
            "actions":[{"type":"SEND","requiredFields":["phone","bought","reason","agree"]}],"attachment":{"title":"Документы","buttonLabel":"Прикрепить файл",
            "header":"Что прикрепить?","types":[{"title":"Чек","name":"receipt","required":true,"quantity":1,"downloadType":"ALL",
            "extensions":[{"value":"pdf","maxSizeLimit":5}]}]}}"""
        // The form is pushed again on each poll until operatorForm reports a nonzero count, so it
        // is not lost before the chat's socket is up.
        waitFor(what = "chat socket") { StandIn.server.operatorForm(PHONE, sent) > 0 }
        lateinit var screen: ChatFormFragment
        waitFor(what = "chat's form screen") {
            // Only a form fragment that already has a view counts, and it is kept for every later
            // step.
            chat.descendants().filterIsInstance<ChatFormFragment>().firstOrNull { it.view != null }?.also { screen = it } != null
        }
        // The feature comes from the fragment's own Koin instance, so the test reads the same
        // state the screen renders. getDI() is non-null only once the fragment is set up, which
        // the wait above ensures.
        val form = screen.formDI.getDI()!!.koinApplication.koin.get<FormFeature>()
        // Laying out on every poll gives newly bound rows a size before withText searches them.
        waitFor(what = "form fields") { main.layout(); screen.requireView().withText("Телефон для связи") != null }

        // back from a field editor returns to the form, in the chat
        screen.requireView().clickText("Телефон для связи")
        main.editor("phone")
        // Back from a field editor must close only the editor; the check below needs no
        // FieldFragment shown and the form still shown.
        @Suppress("DEPRECATION") main.onBackPressed()
        waitFor(what = "back on the form") { main.layout(); main.shown("FieldFragment") == null && main.shown("ChatFormFragment") != null }

        // the customer types the phone and the date; "next" after the date opens the choice, which back leaves
        screen.requireView().clickText("Телефон для связи")
        // "9123456789" is typed without a prefix, and the answer checked later is "79123456789".
        main.editor("phone").type("9123456789")
        // Eight digits go through the "+dd.dd.dddd" mask and must arrive as "01.03.2026", in the
        // dateSettings format dd.MM.yyyy.
        main.editor("bought").type("01032026")
        // each choice shows its mark (a ring, none picked yet)
        waitFor(what = "choices' marks") {
            // Each of the two valueItems has a view with the checkbox id. A width above zero means
            // it was laid out, and not selected means nothing is picked yet, so the list must be
            // exactly [true, true].
            main.layout(); main.editor("reason").requireView().all().filter { it.id == ru.zenrolio.R.id.checkbox }.map { it.width > 0 && !it.isSelected }.toList() == listOf(true, true)
        }
        @Suppress("DEPRECATION") main.onBackPressed()
        // the note's link to the choice opens it; the customer picks, ticks the consent
        lateinit var note: TextView
        waitFor(what = "note with its link") {
            // The note is found by its visible text once no field editor covers the form.
            main.layout(); main.shown("FieldFragment") == null &&
                screen.requireView().all().filterIsInstance<TextView>().firstOrNull { it.text.startsWith("Укажите") }?.also { note = it } != null
        }
        (note.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(note) }
        // Picking the label "Брак" should store the item's value "defect", which the answer below
        // expects.
        main.editor("reason").requireView().clickText("Брак")
        // The root is passed as a lambda so that every attempt searches the current view tree.
        main.tapText({ screen.requireView() }, "Согласен с условиями")
        // the consent's switch sits beside its title, not on a line under it
        main.layout()
        screen.requireView().withText("Согласен с условиями возврата")!!.let { title ->
            val switch = generateSequence(title) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.findViewById<android.view.View>(ru.zenrolio.R.id.checkbox)
            val (at, to) = listOf(title, switch).map { v -> IntArray(2).also { v.getLocationInWindow(it) } }
            // The switch must start above the title's bottom and to the right of its right edge.
            // For example, a title at (16, 400), 200 wide and 40 high, needs the switch at y < 440
            // and x > 216.
            assertEquals(true, to[1] < at[1] + title.height && to[0] > at[0] + title.width)
        }

        // the attachment's button asks which document, then opens the document picker for it
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Drains any for-result starts already queued, so the next one peeked is the picker opened
        // by this tap.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        main.tapText({ screen.requireView() }, "Прикрепить файл")
        // The sheet lists the attachment types by title, and "Чек" is the receipt type.
        main.sheet("SingleChoiceDialog").requireView().clickText("Чек")
        // peek leaves the intent queued, so the result below can answer that same intent.
        waitFor(what = "document picker") { shadowOf(main).peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_OPEN_DOCUMENT }
        val receipt = "%PDF-1.4 receipt".toByteArray()
        val uri = Uri.parse("content://ru.zenrolio.test.documents/receipt.pdf")
        // Registers the bytes under the picked uri, so the app reads them when it resolves the
        // returned uri.
        shadowOf(main.contentResolver).registerInputStream(uri, receipt.inputStream())
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // uploaded to the chat's file storage: the form keeps the stored file's id under the document's type
        waitFor(what = "uploaded attachment") { form.state.attachments.isNotEmpty() && !form.state.progress }
        val attached = form.state.attachments.single()
        // Downloads the file from the server's storage by the docId the form kept and compares it
        // byte for byte with the picked file.
        assertArrayEquals(receipt, java.net.URL("${StandIn.server.url()}files/${attached.docId}").readBytes())

        // sent: the operator gets the answers, the document's id under its type with them
        main.tapText({ screen.requireView() }, "Отправить")
        lateinit var answer: Map<String, String>
        waitFor(what = "form answer in the chat") {
            // Takes the last message the server received from this customer that carries "form",
            // and flattens its fields into strings.
            StandIn.server.chatReceived(PHONE).map { JsonParser.parseString(it).asJsonObject }.lastOrNull { it.has("form") }
                ?.getAsJsonObject("form")?.getAsJsonObject("fields")?.entrySet()?.associate { it.key to it.value.asString }?.also { answer = it } != null
        }
        // "note" is removed because the description field may travel with the answers. The
        // document appears under its type name "receipt", with the stored id as its value.
        assertEquals(mapOf("phone" to "79123456789", "bought" to "01.03.2026", "reason" to "defect", "agree" to "true", "receipt" to attached.docId),
            answer - "note")

        // the operator's next form has an async action on its field; the city the customer types starts it, and its
        // answer leaves the form open, nothing sent to the operator
        val before = StandIn.server.chatReceived(PHONE).size
        waitFor(what = "sent form closed") { main.layout(); main.shown("ChatFormFragment") == null }
        // One STRING field, with a synchronous SEND and an async CITY_HINT, both requiring "city".
        val delivery = """{"requestType":"delivery","formId":"dl-1","step":1,"state":"DRAFT","title":"Доставка","buttonLabel":"Отправить",
            "identifiers":{},"fields":[{"name":"city","title":"Город доставки","type":"STRING","visible":true,"editable":true,"required":true}],
            "actions":[{"type":"SEND","requiredFields":["city"]},{"type":"CITY_HINT","async":true,"requiredFields":["city"]}]}"""
        // The socket is connected by now, so exactly one delivery is expected.
        assertEquals(1, StandIn.server.operatorForm(PHONE, delivery))
        lateinit var second: ChatFormFragment
        waitFor(what = "second form") {
            // Compared by identity, so the first form's fragment is never taken for the second.
            main.layout(); main.shown("ChatFormFragment")?.takeIf { it !== screen }?.also { second = it as ChatFormFragment } != null
        }
        val cityForm = second.formDI.getDI()!!.koinApplication.koin.get<FormFeature>()
        val started = mutableSetOf<String>()
        // The feature is an observable source of states; every async action name seen in any state
        // is collected.
        Observable.wrap(cityForm).subscribe { started += it.asyncActions }
        waitFor(what = "city field") { main.layout(); second.requireView().withText("Город доставки") != null }
        second.requireView().clickText("Город доставки")
        main.editor("city").type("Казань")
        // Both parts are needed: the pending set is also empty before the action starts, so
        // "CITY_HINT" must have been seen too.
        waitFor(what = "async action answered") { main.layout(); "CITY_HINT" in started && cityForm.state.asyncActions.isEmpty() }
        main.layout()
        // The same fragment still on top shows that the async answer neither closed nor replaced
        // the form.
        assertSame(second, main.shown("ChatFormFragment"))
        // back from the form's list returns to the chat, which tells the operator the form was closed (and no more)
        @Suppress("DEPRECATION") main.onBackPressed()
        // Only the messages after the count taken earlier, and only the form status of each;
        // messages without a status are skipped.
        fun statuses() = StandIn.server.chatReceived(PHONE).drop(before).map { JsonParser.parseString(it).asJsonObject }
            .mapNotNull { it.getAsJsonObject("form")?.get("status")?.asString }
        waitFor(what = "form closed told to the operator") { statuses().isNotEmpty() }
        main.layout()
        // Exactly one status, so neither typing the city nor the async answer sent any form status
        // of its own.
        assertEquals(listOf("formClosed"), statuses())
        assertNull(main.shown("ChatFormFragment"))
    }
}
