/*
 * Drives FormFeature end to end under Robolectric against a local StubServer, checking loading,
 * validation, navigation, async actions, attachments and errors. Each test builds a feature on the
 * real Retrofit form storage, sends it Wishes, then reads its state and the News it publishes. The
 * feature() helper signs in a fresh customer and wraps the FormProvider so every applied action,
 * with its attachments and identifiers, is recorded. It also swaps in an in-memory upload that
 * hands out document ids. await() runs the main looper until the feature is idle and a condition
 * holds. Tests add actions or attachment types by passing a rebuilt Form back in as FormLoaded.
 */
package com.garbetix.form.mvi.form

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import com.garbetix.form.EmbeddedFormBinder
import com.garbetix.form.EmbeddedFormUiEvent
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.ExternalUpdatesSource
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.NoOpUpdatesProvider
import com.garbetix.form.ProductDetailsProvider
import com.garbetix.form.StandInForms
import com.garbetix.form.ValidationRule
import com.garbetix.form.validation.FieldValidatorBuilder
import com.garbetix.form.di.AdditionalParams
import com.garbetix.form.di.StartPage
import com.garbetix.form.embedded.EmbeddedFormBinderSetup4
import com.garbetix.form.model.Action
import com.garbetix.form.model.Attachment
import com.garbetix.form.model.Form
import com.garbetix.form.model.Identifiers
import com.garbetix.form.model.ResultState
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.providers.FormProvider
import com.garbetix.form.providers.FormRxProvider
import com.garbetix.form.providers.UploadProvider
import com.garbetix.form.storages.contacts.ContactDeviceStorage
import com.garbetix.form.storages.form.FormApi
import com.garbetix.form.storages.form.FormRetrofitStorage
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zenrolio.stub.StubServer

/** The scoring questionnaire loaded, checked, sent step by step through FormFeature. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormFeatureTest {

    /**
     * Port 0 lets the OS choose a free port; JUnit makes a new instance per test, so each test
     * gets its own server.
     */
    private val server = StubServer().start(0)
    /**
     * Every News the feature emits, in order; navigation tests use its size as a step counter and
     * index into it.
     */
    private val news = mutableListOf<FormFeature.News>()

    /**
     * Runs after every test, including failedLoadIsReportedAsLoadError, which already shut the
     * server down before starting the feature.
     */
    @After
    fun stop() = server.shutdown()

    // A new customer, who has no limit yet and so may fill the questionnaire
    private fun signIn() = StandInForms.signIn(server, "+79990004567")

    /**
     * One entry per apply call made through recording(), in call order; the next two lists are
     * filled in the same call, so equal indexes belong to the same call.
     */
    private val sentActions = mutableListOf<String>()
    private val sentAttachments = mutableListOf<List<FormProvider.Attachment>>()
    private val sentIdentifiers = mutableListOf<Map<String, String>>()

    // The host's upload: each file gets an id, the file's bytes are checked by the test
    private val uploaded = mutableListOf<UploadProvider.Item>()
    /**
     * Items are recorded before the ids are built, and each id is "doc-" plus the running count,
     * so the first single-file upload in a test gets "doc-1", as the attachment test expects.
     */
    private val upload = object : UploadProvider {
        override fun upload(requestType: String, items: List<UploadProvider.Item>): Single<List<UploadProvider.Result>> =
            Single.fromCallable {
                uploaded += items
                items.map { UploadProvider.Result.Success(it.key, it.filename, "doc-${uploaded.size}") }
            }
    }

    /**
     * Set inside feature() so a test can call the same recording provider directly, as the SMS
     * signing step does.
     */
    private lateinit var provider: FormProvider

    /**
     * Each call signs in a new customer, so every feature starts from a server account with no
     * form progress of its own.
     */
    private fun feature(
        startPage: StartPage = StartPage.List,
        params: AdditionalParams = AdditionalParams(),
        products: ProductDetailsProvider? = null
    ): FormFeature {
        val token = signIn()
        // The sign-in token goes into the Retrofit client, so every form request is made as the
        // signed-in customer.
        val api = StandInForms.retrofit(server, token).create(FormApi::class.java)
        // One logger is shared by the feature, actor, reducer and news mapper.
        val logger = HierarchyLogger(null, "form", false)
        // News is subscribed in also{}, before any Wish is accepted, so the News that Start
        // produces is never missed.
        return FormFeature(
            "partial_scoring", params, emptyMap(), emptyList(), startPage, logger,
            FormFeature.ActorImpl(
                recording(FormRxProvider(FormRetrofitStorage(api, Schedulers.io()))).also { provider = it },
                ExternalUpdatesSource(NoOpUpdatesProvider(), true),
                ValidationRule(FieldValidatorBuilder(RuntimeEnvironment.getApplication().resources), null),
                logger,
                RuntimeEnvironment.getApplication(),
                upload,
                products
            ),
            FormFeature.ReducerImpl(logger),
            FormFeature.EffectToOutput(logger, ExceptionParserProvider { it.message }, false)
        ).also { Observable.wrap(it.news).subscribe { n -> news += n } }
    }

    // The app's provider, noting each action type it sends
    private fun recording(provider: FormProvider) = object : FormProvider by provider {
        // Delegation with "by provider" forwards all other members unchanged; only apply is
        // intercepted, and it records its arguments before forwarding, so a call that then fails
        // is still recorded.
        override suspend fun apply(
            requestType: String, actionType: String, fields: Map<String, String>, identifiers: Map<String, String>,
            formId: String?, step: Long?, attachments: List<FormProvider.Attachment>
        ): Form? {
            sentActions += actionType
            sentAttachments += attachments
            sentIdentifiers += identifiers
            return provider.apply(requestType, actionType, fields, identifiers, formId, step, attachments)
        }
    }

    /**
     * Polls for up to ten seconds. Each round runs pending main-looper work, then accepts the
     * state only when no request is in progress, so a half-finished state never passes. The 20 ms
     * sleep gives the io threads time to answer.
     */
    private fun FormFeature.await(what: String, done: (FormFeature.State) -> Boolean): FormFeature.State {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!state.progress && done(state)) return state
            Thread.sleep(20)
        }
        fail("$what: $state")
        // fail always throws, but the compiler cannot see that, so this throw lets the function
        // end without returning a state.
        throw AssertionError()
    }

    @Test
    fun questionnaireIsLoadedCheckedAndSent() {
        val feature = feature()
        feature.accept(FormFeature.Wish.Start)
        var state = feature.await("first step loaded") { it.loaded }
        assertEquals("Паспортные данные", state.title)
        assertEquals(listOf("last_name", "first_name", "middle_name", "birth_date", "passport"), state.fields.map { it.name })
        // With no values entered the form cannot be submitted yet.
        assertTrue("nothing filled yet: SEND waits", !state.canSubmit)

        // The server checks each field; its errors land on the fields
        feature.accept(FormFeature.Wish.SetFieldsValue(mapOf("last_name" to "Петров", "first_name" to "1", "birth_date" to "01.01.2015")))
        // Submit sends the values to the server. Its per-field errors go into fieldErrors, and
        // last_name, which was accepted, is not among them.
        feature.accept(FormFeature.Wish.Submit)
        state = feature.await("errors shown") { it.fieldErrors.isNotEmpty() }
        assertEquals(setOf("first_name", "birth_date", "passport"), state.fieldErrors.keys)
        assertEquals("Оформление доступно с 18 лет", state.getErrorHint("birth_date"))

        // A value is checked by the field's rules as it is put; a right one clears the error
        feature.accept(FormFeature.Wish.SetFieldValue("passport", "4510", StartActionsType.ALL))
        // The local rule runs as the value is set, so the test waits for the value itself and then
        // reads the hint.
        state = feature.await("checked") { it.getFieldValue("passport") == "4510" }
        assertEquals("Укажите 10 цифр", state.getErrorHint("passport"))
        feature.accept(FormFeature.Wish.SetFieldValue("first_name", "Пётр", StartActionsType.ALL))
        feature.accept(FormFeature.Wish.SetFieldValue("birth_date", "01.01.1990", StartActionsType.ALL))
        feature.accept(FormFeature.Wish.SetFieldValue("passport", "4510 123456", StartActionsType.ALL))
        state = feature.await("values set") { it.getFieldValue("passport") == "4510 123456" }
        // With every value passing its rules, the form can be submitted again.
        assertTrue(state.canSubmit)

        feature.accept(FormFeature.Wish.Submit)
        // The step number is a Long, so the comparison uses 2L.
        state = feature.await("second step") { it.step == 2L }
        assertEquals("Доход и согласие", state.title)
        feature.accept(FormFeature.Wish.SetFieldsValue(mapOf("income" to "60000", "employment" to "employed", "consent" to "true")))
        feature.accept(FormFeature.Wish.Submit)
        // the last step is signed with the SMS code; the SMS screen sends it with the action its answer lists
        feature.await("SMS asked") { news.any { it is FormFeature.News.Screen2.Sms } }
        val sms = news.filterIsInstance<FormFeature.News.Screen2.Sms>().single()
        // The pair checks the action type and the OTP length together, expecting "SIGN" and 4.
        assertEquals("SIGN" to 4, sms.action to sms.otp.length)
        // apply is suspend, so runBlocking is needed. The test plays the SMS screen: it adds the
        // code the stub server last issued under "otp" and reuses the request type, identifiers,
        // form id and step from the News.
        val signed = kotlinx.coroutines.runBlocking {
            provider.apply(sms.requestType, sms.action, sms.fields + ("otp" to server.lastOtp("+79990004567")), sms.identifiers.map, sms.formId, sms.step, emptyList())
        }
        // The signed answer goes back in as FormLoaded, the way the SMS screen would return it.
        feature.accept(FormFeature.Wish.FormLoaded(signed!!))
        state = feature.await("result") { it.result != null }
        assertEquals(ResultState.WAITED, state.result?.state)
        // No error message was published during the whole flow.
        assertTrue(news.none { it is FormFeature.News.TitledMessage })
    }

    @Test
    fun firstFieldStartPageOpensTheFirstFieldThenWalksOn() {
        val feature = feature(StartPage.FirstField)
        feature.accept(FormFeature.Wish.Start)
        feature.await("loaded") { it.loaded }
        // With StartPage.FirstField, loading produces exactly one News: the editor preview of the
        // first field.
        assertEquals("last_name", (news.single() as FormFeature.News.Screen2.ShowFieldPreview).fieldPreview.fieldName)

        // A value typed in the editor moves it to the next field; PREVIOUS goes back
        feature.accept(FormFeature.Wish.SetFieldValue("last_name", "Петров", StartActionsType.ALL, direction = NavigationDirection.NEXT))
        // Each move of the editor adds one ShowFieldPreview, so the news count shows how many
        // moves have happened.
        feature.await("next field") { news.size == 2 }
        assertEquals("first_name", (news[1] as FormFeature.News.Screen2.ShowFieldPreview).fieldPreview.fieldName)
        feature.accept(FormFeature.Wish.RequestNavigation("first_name", NavigationDirection.PREVIOUS, false, StartActionsType.ALL))
        feature.await("previous field") { news.size == 3 }
        assertEquals("last_name", (news[2] as FormFeature.News.Screen2.ShowFieldPreview).fieldPreview.fieldName)

        // A value that fails the field's rule keeps the editor on its field; the fixed value moves it on
        feature.accept(FormFeature.Wish.SetFieldValue("first_name", "1", StartActionsType.ALL, direction = NavigationDirection.NEXT))
        feature.await("checked") { it.getErrorHint("first_name") != null }
        // The failed value added no News, so the editor stayed on first_name.
        assertEquals(3, news.size)
        feature.accept(FormFeature.Wish.SetFieldValue("first_name", "Пётр", StartActionsType.ALL, direction = NavigationDirection.NEXT))
        feature.await("fixed value moves on") { news.size == 4 }
        assertEquals("middle_name", (news[3] as FormFeature.News.Screen2.ShowFieldPreview).fieldPreview.fieldName)
    }

    @Test
    fun asyncActionIsSentOnlyWhenAFieldItReactsToChanges() {
        val feature = feature()
        feature.accept(FormFeature.Wish.Start)
        feature.await("loaded") { it.loaded }
        // The form gains an async check of the passport number (the questionnaire has none of its own)
        val check = Action("CHECK_PASSPORT", async = true, instant = false, required = emptyList(), affected = emptyList(),
            optional = emptyList(), reacted = listOf("passport"), timeToRefresh = null)
        val state = feature.state
        // The Form reuses the current request type, identifiers, fields, step and form id, so the
        // feature treats it as the same step with one more action.
        feature.accept(FormFeature.Wish.FormLoaded(Form(
            state.requestType, state.title, null, state.buttonLabel, state.identifiers, state.fields, state.actions + check,
            emptyList(), null, true, null, ResultState.DRAFT, false, false, emptyMap(), state.step, state.formId, null, null,
            null, null, false, false, false, null
        )))
        feature.await("check added") { it.actions.any { a -> a.type == check.type } }

        feature.accept(FormFeature.Wish.SetFieldValue("last_name", "Петров", StartActionsType.ALL))
        feature.await("value set") { it.getFieldValue("last_name") == "Петров" }
        // last_name is not in the action's reacted list, so nothing has been sent.
        assertTrue(sentActions.isEmpty())
        feature.accept(FormFeature.Wish.SetFieldValue("passport", "4510 123456", StartActionsType.ALL))
        // The test waits for the call to be recorded and for asyncProgress to clear, so the answer
        // has been applied before the assertion.
        feature.await("check answered") { sentActions.isNotEmpty() && !it.asyncProgress }
        assertEquals(listOf(check.type), sentActions)
    }

    @Test
    fun esiaCodeGoesWithTheRefresh() {
        val feature = feature()
        feature.accept(FormFeature.Wish.Start)
        feature.await("loaded") { it.loaded }
        // The code is expected to be sent as an ESIA_UPDATE action, carried in identifiers under
        // AUTHORIZATION_CODE.
        feature.accept(FormFeature.Wish.ApplyEsiaCode("esia-code-1"))
        feature.await("refresh answered") { sentActions.isNotEmpty() && !it.asyncProgress }
        assertEquals(listOf("ESIA_UPDATE"), sentActions)
        assertEquals("esia-code-1", sentIdentifiers.single()[Identifiers.AUTHORIZATION_CODE])
    }

    @Test
    fun attachedFilesAreUploadedUpToTheTypeCountAndSentWithTheAction() {
        val feature = feature()
        feature.accept(FormFeature.Wish.Start)
        feature.await("loaded") { it.loaded }
        val state = feature.state
        // A single PASSPORT type with one slot and no extension list; the test relies on that one
        // slot to limit it to one upload.
        val passport = Attachment.Type("Паспорт", "PASSPORT", true, 1, Attachment.Type.Source.ALL, emptyList())
        feature.accept(FormFeature.Wish.FormLoaded(Form(
            state.requestType, state.title, null, state.buttonLabel, state.identifiers, state.fields, state.actions,
            emptyList(), null, true, null, ResultState.DRAFT, false, false, emptyMap(), state.step, state.formId, null, null,
            null, null, false, false, false, Attachment(null, null, "Прикрепить", "Тип", listOf(passport))
        )))
        feature.await("attachment offered") { it.attachment != null }

        val picked = File(RuntimeEnvironment.getApplication().filesDir, "scan.pdf").apply { writeText("page") }
        feature.accept(FormFeature.Wish.AttachFile(Uri.fromFile(picked)))
        feature.await("uploaded") { it.attachments.size == 1 }
        // The uploaded name keeps the picked file's .pdf extension, and the upload receives the
        // file's bytes unchanged.
        assertTrue(uploaded.single().filename.endsWith(".pdf"))
        assertEquals("page", uploaded.single().file.readText())
        // The only PASSPORT slot is taken: a second file is not uploaded
        feature.accept(FormFeature.Wish.AttachFile(Uri.fromFile(picked)))
        // A condition of true only waits until no request is in progress, giving a second upload
        // time to happen if it were going to.
        feature.await("second ignored") { true }
        assertEquals(1, uploaded.size)

        feature.accept(FormFeature.Wish.Submit)
        feature.await("sent") { sentActions.isNotEmpty() }
        // The action carries the id given by the upload ("doc-1"), the uploaded file name and the
        // type key.
        assertEquals(listOf(FormProvider.Attachment("doc-1", uploaded.single().filename, "PASSPORT")), sentAttachments.last())
    }

    @Test
    fun attachmentButtonOffersTheFreeTypesAndThePickedTypeTakesTheFile() {
        val feature = feature()
        feature.accept(FormFeature.Wish.Start)
        feature.await("loaded") { it.loaded }
        val state = feature.state
        val passport = Attachment.Type("Паспорт", "PASSPORT", true, 1, Attachment.Type.Source.ALL,
            listOf(Attachment.Type.Extension(5, "pdf")))
        // SELFIE is not the first type and uses its own FRONT_CAMERA source, so the test can tell
        // the picked type from the first one.
        val selfie = Attachment.Type("Селфи", "SELFIE", false, 1, Attachment.Type.Source.FRONT_CAMERA, emptyList())
        feature.accept(FormFeature.Wish.FormLoaded(Form(
            state.requestType, state.title, null, state.buttonLabel, state.identifiers, state.fields, state.actions,
            emptyList(), null, true, null, ResultState.DRAFT, false, false, emptyMap(), state.step, state.formId, null, null,
            null, null, false, false, false, Attachment(null, null, "Прикрепить", "Тип", listOf(passport, selfie))
        )))
        feature.await("attachment offered") { it.attachment != null }

        // The picked type asks its own source and takes the file, though PASSPORT comes first
        feature.accept(FormFeature.Wish.SelectFileType("SELFIE"))
        feature.await("source asked") { news.any { it is FormFeature.News.Screen2.RequestFile } }
        assertEquals(Attachment.Type.Source.FRONT_CAMERA, news.filterIsInstance<FormFeature.News.Screen2.RequestFile>().single().source)
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "selfie.jpg").apply { writeText("face") }
        feature.accept(FormFeature.Wish.AttachFile(Uri.fromFile(picked)))
        // The uploaded file is attached to SELFIE, the type picked, not to PASSPORT.
        assertEquals("SELFIE", feature.await("uploaded") { it.attachments.size == 1 }.attachments.single().type)

        // Only types with a free slot are offered; a file taken back frees its slot
        feature.accept(FormFeature.Wish.Clear)
        // A lambda, so each call filters the news list as it is at that moment.
        val offered = { news.filterIsInstance<FormFeature.News.Screen2.PickFileTypes>() }
        feature.await("types offered") { offered().size == 1 }
        assertEquals(listOf("PASSPORT"), offered().last().items.map { it.key })
        // Deleting by the document id frees the SELFIE slot, so the next offer lists both types
        // again.
        feature.accept(FormFeature.Wish.DeleteFile(feature.state.attachments.single().docId))
        feature.await("taken back") { it.attachments.isEmpty() }
        feature.accept(FormFeature.Wish.Clear)
        feature.await("types offered again") { offered().size == 2 }
        assertEquals(listOf("PASSPORT", "SELFIE"), offered().last().items.map { it.key })
    }

    @Test
    fun embeddedFormsValidateRequestShowsTheErrorsAndKeepsTheValues() {
        val feature = feature()
        feature.accept(FormFeature.Wish.Start)
        feature.await("loaded") { it.loaded }
        feature.accept(FormFeature.Wish.SetFieldsValue(mapOf("last_name" to "Петров")))
        val logger = HierarchyLogger(null, "form", false)
        // The contacts feature runs on trampoline schedulers, so its work happens inline on the
        // calling thread.
        val contacts = ContactsFeature(
            ContactsFeature.ContactsActor(ContactDeviceStorage(RuntimeEnvironment.getApplication(), Schedulers.trampoline()), logger,
                Schedulers.trampoline(), Schedulers.trampoline()),
            ContactsFeature.ContactsReducer(logger), ContactsFeature.ContactsNewsPublisher(logger)
        )
        // The binder setup acts as a function from an embedded UI event to a feature Wish, or
        // null.
        val toWish = EmbeddedFormBinderSetup4(EmbeddedFormBinder(Fragment(), feature, contacts, {}, {}))

        // The !! asserts that a validate request maps to a Wish.
        feature.accept(toWish(EmbeddedFormUiEvent.ValidateRequestedEvent)!!)
        val state = feature.await("checked") { it.fieldErrors.isNotEmpty() }
        assertEquals(setOf("first_name", "birth_date", "passport"), state.fieldErrors.keys)
        // The value set before validation is still in place after the errors arrive.
        assertEquals("Петров", state.getFieldValue("last_name"))
    }

    @Test
    fun failedLoadIsReportedAsLoadError() {
        val feature = feature()
        // The server is down before Start, so the first form load fails.
        server.shutdown()
        feature.accept(FormFeature.Wish.Start)
        feature.await("load failed") { news.isNotEmpty() }
        // The only News is a Load error, and it has no title.
        val error = news.single() as FormFeature.News.TitledMessage.Load
        assertNull(error.title)
        assertTrue(!feature.state.loaded)
    }

    @Test
    fun onlyTheProductOfTheUnusedLimitShowsTheLimitAsItsSum() {
        // Every product has a sum of 10, so any other sum comes from the unused limit.
        fun product(id: String, account: String) =
            ProductDetailsProvider.ProductDetails(account, id, "CARD", id, BigDecimal("10"), suffix = null, productIcon = 0, paymentSystemIcon = 0)
        val products = object : ProductDetailsProvider {
            // Only the first product matches both the limit's id and its account. The second
            // matches the id only, and the third matches the account only.
            override val productsDetails = Single.just(listOf(product("p1", "40817"), product("p1", "40818"), product("p2", "40817")))
        }
        val params = AdditionalParams().apply { unusedLimit = AdditionalParams.UnusedLimit("p1", "40817", BigDecimal("500")) }
        val feature = feature(params = params, products = products)
        feature.accept(FormFeature.Wish.Start)
        val state = feature.await("products loaded") { it.loaded && it.productsDetails.isNotEmpty() }
        // Only the product matching both id and account shows the limit's 500; the other two keep
        // their own 10.
        assertEquals(listOf("500", "10", "10"), state.productsDetails.map { it.sum.toPlainString() })
    }
}
