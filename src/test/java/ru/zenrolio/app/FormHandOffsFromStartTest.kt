package ru.zenrolio.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.garbetix.form.di.FormDIHolder
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.form.FormFeature
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cylevik.chat.presentation.view.form.ChatFormFragment
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.chatTab
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.questionnaire
import ru.zenrolio.app.AppDriver.sheet
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.app.AppDriver.withText
import ru.zenrolio.host.StandIn

/** form-A18 from the app's start: the chat operator's form asks for a document; the customer picks one and it is uploaded. */
@RunWith(RobolectricTestRunner::class)
class FormHandOffsFromStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    private fun Fragment.descendants(): Sequence<Fragment> =
        childFragmentManager.fragments.asSequence().flatMap { sequenceOf(it) + it.descendants() }

    @Test
    fun operatorsFormTakesAPickedDocumentUploadedToTheServer() {
        val main = launch()
        signUp(main)
        val chat = main.chatTab()
        val sent = """{"requestType":"refund_docs","formId":"rd-1","step":1,"state":"DRAFT","title":"Возврат","buttonLabel":"Отправить",
            "identifiers":{},"fields":[{"name":"comment","title":"Комментарий","type":"STRING","visible":true,"editable":true,"required":false}],
            "actions":[{"type":"SEND","requiredFields":[]}],"attachment":{"title":"Документы","buttonLabel":"Прикрепить файл",
            "header":"Что прикрепить?","types":[{"title":"Чек","name":"receipt","required":true,"quantity":1,"downloadType":"ALL",
            "extensions":[{"value":"pdf","maxSizeLimit":5}]}]}}"""
        waitFor(what = "chat socket") { StandIn.server.operatorForm(PHONE, sent) > 0 }
        lateinit var screen: ChatFormFragment
        waitFor(what = "chat's form screen") {
            chat.descendants().filterIsInstance<ChatFormFragment>().firstOrNull { it.view != null }?.also { screen = it } != null
        }
        val form = screen.formDI.getDI()!!.koinApplication.koin.get<FormFeature>()
        waitFor(what = "attach button") { main.layout(); screen.requireView().withText("Прикрепить файл") != null }

        // the attachment's button asks which document, then opens the document picker for it
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        screen.requireView().clickText("Прикрепить файл")
        main.sheet("SingleChoiceDialog").requireView().clickText("Чек")
        waitFor(what = "document picker") { shadowOf(main).peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_OPEN_DOCUMENT }
        val receipt = "%PDF-1.4 receipt".toByteArray()
        val uri = Uri.parse("content://ru.zenrolio.test.documents/receipt.pdf")
        shadowOf(main.contentResolver).registerInputStream(uri, receipt.inputStream())
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))

        // uploaded to the chat's file storage: the form keeps the stored file's id under the document's type
        waitFor(what = "uploaded attachment") { form.state.attachments.isNotEmpty() && !form.state.progress }
        val attached = form.state.attachments.single()
        assertEquals("receipt", attached.type)
        assertArrayEquals(receipt, java.net.URL("${StandIn.server.url()}files/${attached.docId}").readBytes())
    }
}
