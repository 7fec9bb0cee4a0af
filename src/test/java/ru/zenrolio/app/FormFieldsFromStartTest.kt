/*
 * A Robolectric test that starts the app, signs up, opens the chat and has the StandIn server push
 * an operator's form as JSON, then fills that form the way the customer would. Clicks drive the
 * views, while the form's state is read directly from FormFeature, resolved from the chat form
 * screen's Koin container, to check field values, visibility and errors. The Contacts provider is
 * registered before launch under the Contacts authority, so the phone field's editor reads its
 * single contact.
 */
package ru.zenrolio.app

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.garbetix.form.mvi.form.FormFeature
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
import ru.zenrolio.app.AppDriver.shown
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.type
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.app.AppDriver.withText
import ru.zenrolio.host.StandIn

/** The form's field kinds from the app's start: the chat operator sends a form, the customer fills it in the form engine. */
@RunWith(RobolectricTestRunner::class)
class FormFieldsFromStartTest {

    /**
     * Runs AppDriver.device once before the class's tests; JUnit requires this method to be
     * static.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** The device's address book: one person with a Russian number written the local way. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(projection).apply {
                // The row follows the caller's projection order, so a projection must be passed;
                // the !! throws without one.
                addRow(projection!!.map {
                    when (it) {
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME -> "Анна Смирнова"
                        // The number uses the local form with a leading 8. Later, only its last
                        // ten digits are checked, so either way of normalising the prefix passes.
                        ContactsContract.CommonDataKinds.Phone.NUMBER -> "8 (912) 345-67-89"
                        else -> 1L
                    }
                }.toTypedArray())
            }
        /**
         * The provider only serves reads: type lookups and inserts return null, and updates and
         * deletes report zero rows changed.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun operatorsFormTakesAContactChecksTheEmailAndOpensItsLink() {
        // The provider must be registered before launch so the app's contact query resolves to it.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val main = launch()
        signUp(main)
        val chat = main.chatTab()
        val terms = "${StandIn.server.url()}static/doc/terms.pdf"
        val about = "${StandIn.server.url()}static/doc/trusted.pdf"
        val sent = """{"requestType":"trusted_person","formId":"tp-1","step":1,"state":"DRAFT",
            "title":"Доверенное лицо","buttonLabel":"Отправить","identifiers":{},"fields":[
            {"name":"hint","type":"BANNER","visible":true,"editable":false,"required":false,
             "banner":{"title":"Кто такое доверенное лицо","text":"Ему можно звонить, если вы не отвечаете","buttonName":"Подробнее","isCloseable":true,"url":"$about","hideAfterClick":false}},
            {"name":"kind","title":"Кем приходится","type":"RADIO_ON_MAIN","visible":true,"editable":false,"required":false,"value":"family",
             "valueItems":[{"value":"family","label":"Родственник"}]},
            {"name":"email","title":"Электронная почта","type":"STRING","visible":true,"editable":true,"required":false,
             "regex":"[^@ ]+@[^@ ]+\\.[a-z]{2,}","regexError":"Некорректный e-mail","tooltip":{"place":"all","text":"Пришлём туда копию анкеты"},
             "onChangeAction":{"VALID":{"visible":{"email_news":true}},"ELSE":{"visible":{"email_news":false}}}},
            {"name":"contact_phone","title":"Телефон доверенного лица","type":"PHONE","visible":true,"editable":true,"required":true},
            {"name":"email_news","title":"Присылать новости на почту","type":"CHECKBOX","visible":false,"editable":true,"required":false},
            {"name":"terms","type":"DESCRIPTION","visible":true,"editable":false,"alignment":"left",
             "value":"Отправляя форму, вы принимаете <a href=\"$terms\">условия</a>"}],
            "actions":[{"type":"SEND","requiredFields":["contact_phone"]}]}"""
        // the operator's form reaches the chat once its socket has logged the customer in
        waitFor(what = "chat socket") { StandIn.server.operatorForm(PHONE, sent) > 0 }
        // from the chat: the chat's form screen starts FormDI and hosts the container
        lateinit var screen: ChatFormFragment
        waitFor(what = "chat's form screen") {
            // Only a ChatFormFragment with a created view is taken, because its requireView() and
            // DI container are used right after.
            chat.descendants().filterIsInstance<ChatFormFragment>().firstOrNull { it.view != null }?.also { screen = it } != null
        }
        // FormFeature comes from the screen's own Koin application, and the later checks of
        // values, errors and visibility read its state.
        val form = screen.formDI.getDI()!!.koinApplication.koin.get<FormFeature>()
        waitFor(what = "form fields") { main.layout(); screen.requireView().withText("Телефон доверенного лица") != null }
        // the relation's card shows no card number's input; the banner's «Подробнее» opens its link, its close shows and hides the banner
        assertEquals(true, screen.requireView().withText("Родственник")!!.isShown)
        // The radio relation card shows its option but no number_input view.
        assertEquals(false, screen.requireView().all().any { it.id == ru.zenrolio.R.id.number_input && it.isShown })
        // banner() searches anew on each call, because closing the banner removes its title from
        // the tree.
        fun banner() = screen.requireView().withText("Кто такое доверенное лицо")!!.parent as android.view.ViewGroup
        banner().findViewById<android.view.View>(ru.zenrolio.R.id.button).performClick()
        // The sequence drains every activity started so far, until nextStartedActivity returns
        // null, and looks for a VIEW intent carrying the banner's URL.
        waitFor(what = "banner's link") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.dataString == about } }
        // A non-zero width shows the close button is actually laid out before it is clicked.
        banner().findViewById<android.view.View>(ru.zenrolio.R.id.close).also { assertEquals(true, it.width > 0) }.performClick()
        waitFor(what = "banner closed") { main.layout(); screen.requireView().withText("Кто такое доверенное лицо") == null }
        // the e-mail's row shows its tooltip's sign
        val tip = generateSequence(screen.requireView().withText("Электронная почта")) { it.parent as? android.view.View }
            .first { it.findViewById<android.view.View>(ru.zenrolio.R.id.tooltip) != null }.findViewById<android.widget.ImageView>(ru.zenrolio.R.id.tooltip)
        assertEquals(true, tip.isShown && tip.drawable != null)

        // the description's HTML link opens in the browser
        lateinit var text: TextView
        waitFor(what = "description with its link") {
            main.layout()
            screen.requireView().all().filterIsInstance<TextView>().firstOrNull { it.text.startsWith("Отправляя форму") }?.also { text = it } != null
        }
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }
        waitFor(what = "browser") {
            // peekNextStartedActivity looks at the next started intent without removing it, so
            // each check sees the same one.
            shadowOf(main).peekNextStartedActivity()?.let { it.action == Intent.ACTION_VIEW && it.dataString == terms } == true
        }

        // the field editor checks the typed value against the field's rule
        screen.requireView().clickText("Электронная почта")
        val email = main.editor("email")
        // next = false keeps the editor open, so the second type() call below appends to "anna@".
        email.type("anna@", next = false)
        waitFor(what = "e-mail rule") { main.layout(); email.binding!!.error.text.toString() == "Некорректный e-mail" }
        // check() throws if email_news is already visible while the e-mail is still invalid.
        check(form.state.findField("email_news")?.visible == false)
        email.type("mail.ru", next = false)
        waitFor(what = "e-mail accepted") { form.state.getFieldValue("email") == "anna@mail.ru" && form.state.getErrorHint("email") == null }
        // the field's change action shows the field that a valid e-mail makes sense for
        waitFor(what = "news consent shown") { form.state.findField("email_news")?.visible == true }

        // "next" opens the phone field, whose editor offers the address book; a contact's number becomes the value
        email.binding!!.navigation.binding.nextButton.performClick()
        val phone = main.editor("contact_phone")
        waitFor(what = "contact in the phone editor") { main.layout(); phone.requireView().withText("Анна Смирнова") != null }
        phone.requireView().clickText("Анна Смирнова")
        // Keeping digits turns "8 (912) 345-67-89" into "89123456789", which ends with
        // "9123456789"; a value rewritten with a 7 prefix ends the same way.
        waitFor(what = "contact's number in the form") { form.state.getFieldValue("contact_phone")?.filter(Char::isDigit)?.endsWith("9123456789") == true }
        // the picked contact moves on to the list (no field after it); the list's back arrow leaves the form for the chat
        waitFor(what = "form's list") { main.shown("FieldFragment") == null }
        // The first ImageButton in the form's toolbar is taken as its back arrow.
        main.shown("FormFragment")!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(ru.zenrolio.R.id.toolbar)
            .all().first { it is android.widget.ImageButton }.performClick()
        // Leaving the form must remove the chat's form screen and show the inner chat fragment
        // again.
        waitFor(what = "back in the chat") { main.shown("ChatFormFragment") == null && main.shown("ChatFragmentInternal") != null }
    }
}
