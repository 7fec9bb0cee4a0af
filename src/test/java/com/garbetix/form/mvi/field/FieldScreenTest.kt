package com.garbetix.form.mvi.field

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.ExternalUpdatesSource
import com.garbetix.form.FieldFragmentArgs
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.NoOpCardScannerProvider
import com.garbetix.form.NoOpNfcScanner
import com.garbetix.form.NoOpPhoneScanner
import com.garbetix.form.NoOpUpdatesProvider
import com.garbetix.form.R
import com.garbetix.form.ResourceHolder
import com.garbetix.form.SpacedMoneyFormatter
import com.garbetix.form.StubCardDetailsProvider
import com.garbetix.form.ValidationRule
import com.garbetix.form.di.AdditionalParams
import com.garbetix.form.di.FormTheme
import com.garbetix.form.di.StartPage
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.providers.FormRxProvider
import com.garbetix.form.storages.contacts.ContactDeviceStorage
import com.garbetix.form.storages.form.FormApi
import com.garbetix.form.storages.form.FormRetrofitStorage
import com.garbetix.form.validation.FieldValidatorBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.stub.StubServer

/** form-A8: a value typed in the field editor reaches the form through FieldBinder and FieldFeature. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldScreenTest {

    private val server = StubServer().start(0)
    private val http = OkHttpClient()
    private val app = RuntimeEnvironment.getApplication()
    private val logger = HierarchyLogger(null, "field", false)

    @After
    fun stop() = server.shutdown()

    private fun post(path: String, body: String, bearer: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .header("Terminal-Id", "field-screen")
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    private fun formFeature(): FormFeature {
        val phone = "+79990004568"
        val token = post("api/mobile/v1/auth/lightreg/session", "{}").get("token").asString
        post("api/mobile/v1/auth/lightreg/phone", "{\"phone\":\"$phone\"}", token)
        post("api/mobile/v1/auth/lightreg/otp", "{\"code\":\"${server.lastOtp(phone)}\",\"agreement\":true}", token)
        post("api/mobile/v1/auth/lightreg/pinbio", "{\"pin\":\"1234\"}", token)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(server.url()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(FormApi::class.java)
        return FormFeature(
            "partial_scoring", AdditionalParams(), emptyMap(), emptyList(), StartPage.List, logger,
            FormFeature.ActorImpl(
                FormRxProvider(FormRetrofitStorage(api, Schedulers.io())),
                ExternalUpdatesSource(NoOpUpdatesProvider(), true),
                ValidationRule(FieldValidatorBuilder(app.resources), null),
                logger
            ),
            FormFeature.ReducerImpl(logger),
            FormFeature.EffectToOutput(logger, ExceptionParserProvider { it.message }, false)
        )
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail(what)
    }

    @Test
    fun typedValueIsPutIntoTheForm() {
        val form = formFeature()
        form.accept(FormFeature.Wish.Start)
        await("form loaded") { form.state.loaded && !form.state.progress }
        val field = form.state.findField("last_name")!!
        val preview = FieldPreview(field.name, field.title.orEmpty(), field.type, FieldPreview.AdditionalParams(false))

        val scope = koinApplication {
            modules(module {
                factory { (p: FieldPreview) ->
                    FieldFeature(p, ClipboardTextSource(app), FieldFeature.FieldActor(this@FieldScreenTest.logger),
                        FieldFeature.FieldReducer(this@FieldScreenTest.logger), FieldFeature.FieldNewsPublisher())
                }
            })
        }.koin.scopeRegistry.rootScope
        val contacts = ContactsFeature(
            ContactsFeature.ContactsActor(ContactDeviceStorage(app, Schedulers.trampoline()), logger,
                Schedulers.trampoline(), Schedulers.trampoline()),
            ContactsFeature.ContactsReducer(logger), ContactsFeature.ContactsNewsPublisher(logger)
        )
        val cards = CardDetailsFeature(
            CardDetailsFeature.CardDetailsActor(StubCardDetailsProvider(), logger, Schedulers.trampoline(), Schedulers.trampoline()),
            CardDetailsFeature.CardDetailsReducer(logger)
        )
        val fragment = FieldFragment(
            FormTheme(), form, contacts, cards, ResourceHolder(app.resources), NoOpCardScannerProvider(),
            NoOpPhoneScanner(), NoOpNfcScanner(), scope, logger, ClipboardTextSource(app),
            MoneySpanFormatter(app.resources, null, SpacedMoneyFormatter()), null, false
        )
        fragment.arguments = FieldFragmentArgs(hashMapOf<String, Any>("fieldPreview" to preview)).toBundle()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.binding!!
        assertEquals(field.title, binding.title.text.toString())
        binding.input.setText("Петров")
        await("value put") { form.state.getFieldValue("last_name") == "Петров" }
        controller.pause().stop().destroy()
    }
}
