/*
 * Signs the seeded customer in once, on the first use of client, by calling the sign-up endpoints
 * in order: session, phone, SMS code and PIN. A local post helper sends JSON with the current
 * token and stops on any unsuccessful reply. The returned client adds the final token to every
 * request through an interceptor.
 */
package ru.zenrolio.historyOperations

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.zenrolio.host.StandIn

/**
 * The seeded customer signed in on the stand-in server (session, phone, SMS code, PIN), and an
 * OkHttp client that sends that session, for tests that drive a feature's own network stack.
 */
object StandInSession {
    const val PHONE = "79990000001"

    /**
     * Because of lazy, the sign-in runs at most once per successful access; a step that fails
     * throws to whoever first reads client.
     */
    val client: OkHttpClient by lazy {
        val server = StandIn.server
        val plain = OkHttpClient()
        var token = ""
        fun post(path: String, body: String): String {
            val request = Request.Builder().url(server.url() + path)
                .header("Terminal-Id", "test-device").header("Authorization", "Bearer $token")
                .post(body.toRequestBody("application/json".toMediaType())).build()
            // use closes the response after its body has been read; a failed check puts the path,
            // the status code and the body into its message.
            plain.newCall(request).execute().use { response ->
                check(response.isSuccessful) { "$path: ${response.code} ${response.body?.string()}" }
                return response.body?.string().orEmpty()
            }
        }
        // post reads token each time it is called, so the token from this first reply goes out
        // with every later step.
        token = JSONObject(post("api/mobile/v1/auth/lightreg/session", "{}")).getString("token")
        // the server allows a new code for the phone a minute after the last one (an app sign-up of another test)
        server.advanceTime(java.time.Duration.ofSeconds(61))
        post("api/mobile/v1/auth/lightreg/phone", """{"phone":"$PHONE"}""")
        // lastOtp reads the code the server issued for PHONE, so the SMS step needs no real
        // message.
        post("api/mobile/v1/auth/lightreg/otp", """{"code":"${server.lastOtp(PHONE)}","agreement":true}""")
        post("api/mobile/v1/auth/lightreg/pinbio", """{"pin":"1234"}""")
        // header replaces any Authorization header the caller set, and token is read each time a
        // request runs, by which point it holds the signed-in session's token.
        plain.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    }
}
