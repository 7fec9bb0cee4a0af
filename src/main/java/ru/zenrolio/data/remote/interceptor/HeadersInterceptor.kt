/*
 * Rewrites each outgoing request before passing it down the OkHttp chain. It adds fixed JSON and
 * terminal headers, the current UTC time, the screen size and the Android id, plus a bearer token
 * when one is available. The token and the id are fetched inside runBlocking, so the calling
 * thread waits for both.
 */
package ru.zenrolio.data.remote.interceptor

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage

class HeadersInterceptor(
    private val context: Context,
    private val deviceInfoStorage: DeviceInfoLocalStorage,
    private val authProvider: AuthProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // threads. The 'Z' is a literal, and the UTC zone makes it true: 14:05:09.007 UTC is
        // written as T14:05:09.007Z.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.forLanguageTag("ru-RU"))
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val currentDate = Date()

        // header() replaces any value already set under the same name, so these headers override
        // whatever the caller put on the request. The screen size is read from the default display
        // each time, for example 1080x2340.
        val newRequest = chain.request()
            .newBuilder()
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .header("Terminal-Type", "ANDROID")
            .header("Terminal-Version", "1.4.0-gms")
            .header("Terminal-OS-Version", Build.VERSION.SDK_INT.toString())
            .header("Terminal-Model", Build.MODEL)
            .header("Terminal-Time", sdf.format(currentDate))
            .header("Terminal-Vendor", Build.BRAND)
            .header(
                "Terminal-Screen-Res",
                DisplayMetrics().also { metrics ->
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay.getMetrics(metrics)
                }.run { "${widthPixels}x${heightPixels}" }
            )
            .also { builder ->
                runBlocking {
                    // With no token, no Authorization header is added, and one set by the caller
                    // stays as it was.
                    authProvider.getAuthToken()?.let {
                        builder.header("Authorization", "Bearer $it")
                    }

                    builder.header("Terminal-Id", deviceInfoStorage.getAndroidId())
                }
            }
            .build()

        return chain.proceed(newRequest)
    }
}
