/*
 * Test helper that talks to the stub server through one shared OkHttpClient. post sends JSON with
 * a fixed Terminal-Id header and an optional bearer token. signIn runs the four light-registration
 * steps in order under one session token. retrofit returns a client that adds the token to every
 * request, with Gson and RxJava 2 adapters.
 */
package com.garbetix.form

import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.stub.StubServer

/** A customer signed in on a stand-in server and the form library's Retrofit with its session, for the form engine's tests. */
object StandInForms {
    /**
     * retrofit() derives its client with newBuilder, which shares this client's connection pool
     * and dispatcher.
     */
    private val http = OkHttpClient()

    fun post(server: StubServer, path: String, body: String, bearer: String? = null): String {
        val request = Request.Builder().url(server.url() + path).header("Terminal-Id", "form-tests")
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // execute blocks until the response arrives, and use closes it. A null body becomes an
        // empty string, and HTTP error codes raise nothing, so callers see only the body text.
        return http.newCall(request).execute().use { it.body?.string().orEmpty() }
    }

    /** Session, phone, SMS code and PIN, as the app signs [phone] in: the session's token. */
    fun signIn(server: StubServer, phone: String): String {
        // The token returned by the session step is reused by every later step and is what signIn
        // returns.
        val session = JsonParser.parseString(post(server, "api/mobile/v1/auth/lightreg/session", "{}")).asJsonObject.get("token").asString
        post(server, "api/mobile/v1/auth/lightreg/phone", "{\"phone\":\"$phone\"}", session)
        // Reads the code the server last issued for this phone, so the phone step must run first.
        post(server, "api/mobile/v1/auth/lightreg/otp", "{\"code\":\"${server.lastOtp(phone)}\",\"agreement\":true}", session)
        post(server, "api/mobile/v1/auth/lightreg/pinbio", "{\"pin\":\"1234\"}", session)
        return session
    }

    /**
     * Paths are joined to server.url() without a separator, so the URL is expected to end with a
     * slash, which Retrofit's baseUrl also requires.
     */
    fun retrofit(server: StubServer, token: String): Retrofit = Retrofit.Builder().baseUrl(server.url())
        .client(http.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
}
