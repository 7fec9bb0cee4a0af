/*
 * Tests ScoringFormsCoroutinesProvider against a local StubServer through the real Retrofit API.
 * The test signs in over raw HTTP, loads the partial_scoring form and then sends it with no
 * answers. The server is expected to keep the form on step 1 and attach an error to every required
 * field. The provider must not call its navigation selector, whose fake records each invoked
 * method name in screens. The other dependencies are fakes without handlers.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote

import android.app.Application
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.qr.internal.impl.domain.fake
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs
import ru.zenrolio.stub.StubServer

/** The scoring questionnaire loads from the server and a send with empty fields comes back with the field errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringFormsCoroutinesProviderTest {

    private val server = StubServer().start(0)
    private val http = OkHttpClient()
    /**
     * Names of every method called on the navigation selector. An empty list means the provider
     * stayed on the form.
     */
    private val screens = mutableListOf<String>()

    /**
     * Posts JSON with a Terminal-Id header and an optional bearer. A blank reply parses as an
     * empty JsonObject.
     */
    private fun post(path: String, body: String, bearer: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .header("Terminal-Id", "feat2-forms")
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    /**
     * Light registration in order: session, phone, the server's OTP for that phone, then the PIN.
     * Returns the session token as the bearer.
     */
    private fun signIn(): String {
        val phone = "+79990000052"
        val session = post("api/mobile/v1/auth/lightreg/session", "{}").get("token").asString
        post("api/mobile/v1/auth/lightreg/phone", "{\"phone\":\"$phone\"}", session)
        post("api/mobile/v1/auth/lightreg/otp", "{\"code\":\"${server.lastOtp(phone)}\",\"agreement\":true}", session)
        post("api/mobile/v1/auth/lightreg/pinbio", "{\"pin\":\"1234\"}", session)
        return session
    }

    @Test
    fun questionnaireLoadsAndAnEmptySendShowsFieldErrors() = runBlocking {
        val token = signIn()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(server.url()).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build().create(ScoringFormsCoroutinesApi::class.java)
        val selector = fake<ScoringFormsNavigationSelector> { name, _ -> screens += name; null }
        val provider = ScoringFormsCoroutinesProvider(
            api, fake<PaymentsProvider>(), fake<ScoringFormsExternalConfigs>(), fake<ResourcesProvider>(),
            fake<NavigationDelegate>(), fake<MetricsWrapperProvider>(), fake<ScoringFormsErrorHandler>(), selector,
        )

        // This is the first load, so there is no form id or step yet. The nullable parameters are
        // null and the answer maps are empty.
        val form = provider.load("partial_scoring", null, null, null, emptyMap(), emptyMap())
        assertEquals(1L, form.step)
        assertTrue(form.fields.any { it.required })

        // Sends SEND with empty answer maps for the loaded form id and step. A rejected send is
        // expected to come back on the same step with errors set.
        val sent = provider.apply("partial_scoring", "SEND", emptyMap(), emptyMap(), form.formId, form.step, emptyList())
        assertEquals(1L, sent.step)
        assertTrue(sent.fields.filter { it.required }.all { it.error != null })
        assertTrue(screens.toString(), screens.isEmpty())
    }
}
