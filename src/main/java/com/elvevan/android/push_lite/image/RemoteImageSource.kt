/*
 * Downloads an image from a URL with OkHttp's asynchronous queue and turns the callback into a
 * suspend result through a CompletableDeferred. The `name` argument is used directly as the
 * request URL. Any failure completes the deferred with null instead of throwing: an HTTP failure,
 * a non-successful response, a missing body or undecodable bytes. Each failure first reports an
 * exception event to analytics and broadcasts an error. loadThumbnail then maps a null bitmap to
 * the application's icon resource id.
 */
package com.elvevan.android.push_lite.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.graphics.drawable.IconCompat
import com.elvevan.android.push_lite.PushBroadcastReceiver
import com.elvevan.android.push_lite.analytics.data.events.ImageLoadingExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.image.entity.ThumbnailImage
import com.elvevan.android.push_lite.repo.config.Configuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class RemoteImageSource(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val configuration: Configuration,
    private val analyticsEventManager: EventManager,
) : ImageLoadingSource {

    /**
     * Suspends until the OkHttp callback completes the deferred; the result is null on every
     * failure path.
     */
    override suspend fun loadBitmap(name: String) = loadBitmapAsync(name).await()

    /**
     * A null bitmap falls back to the app icon resource id, so the caller always gets a thumbnail
     * it can show.
     */
    override suspend fun loadThumbnail(name: String): ThumbnailImage {
        val bitmap = loadBitmapAsync(name).await()

        return if(bitmap == null){
            ThumbnailImage.ThumbnailIconId(context.applicationInfo.icon)
        }else{
            ThumbnailImage.ThumbnailIconCompat(IconCompat.createWithBitmap(bitmap))
        }
    }

    /**
     * Returns at once with a deferred that is completed later on an OkHttp dispatcher thread, and
     * each callback path completes it exactly once.
     */
    private fun loadBitmapAsync(url: String): Deferred<Bitmap?> {
        val deferredRequest = CompletableDeferred<Bitmap?>()

        // An unparseable URL makes the builder throw here, before any callback runs, so that case
        // reaches the suspend caller as an exception rather than as null.
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            // A transport failure with no response at all reports the real IOException to
            // analytics.
            override fun onFailure(call: Call, e: IOException) {
                sendAnalytics(e, url)
                sendError("Error while image downloading. ${e.message}")
                deferredRequest.complete(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                // A non-2xx status or absent body has no thrown exception, so a synthetic
                // NullPointerException stands in as the reported cause.
                if (body == null || !response.isSuccessful) {
                    sendError(
                        "Error while image downloading with url: $url. Body: $body, response: $response",
                    )

                    sendAnalytics(
                        NullPointerException("Error while image downloading."),
                        url
                    )

                    // Closing before completing releases the connection back to the client's pool.
                    response.close()
                    deferredRequest.complete(null)
                    return
                }

                // decodeStream returns null for bytes that are not a decodable image; the stream
                // is fully read before the response is closed.
                val bitmap = BitmapFactory.decodeStream(body.byteStream())
                response.close()
                if(bitmap == null) {
                    sendError("Bitmap from url $url is null")
                    sendAnalytics(
                        NullPointerException("Bitmap is null"),
                        url
                    )
                }

                deferredRequest.complete(bitmap)
            }
        })
        return deferredRequest
    }

    /**
     * The mechanism is marked handled because the error is absorbed into a null result, and the
     * URL goes in its data map.
     */
    private fun sendAnalytics(e: Exception, url: String) {
        analyticsEventManager.transferExceptionEvent(
            ImageLoadingExceptionEvent(e).apply {
                this.mechanism = Mechanism(
                    handled = true,
                    type = "loadBitmapAsync",
                    description = "Error while image downloading.",
                    data = mapOf(
                        "imgUrl" to url,
                        "class" to "RemoteImageSource",
                        "function" to "loadBitmapAsync"
                    )
                )
            }
        )
    }

    /**
     * The text gets the "Error while image downloading." prefix here, on top of whatever the
     * caller already wrote.
     */
    private fun sendError(errorMessage: String) {
        PushBroadcastReceiver.sendError(
            context,
            configuration.permissionsPrefix,
            "Error while image downloading. $errorMessage",
        )
    }
}
