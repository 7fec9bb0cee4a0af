/*
 * Turns a string into a model for Glide. An HTTPS URL with a token becomes a GlideUrl with an
 * X-Client-Token header, an HTTPS URL without a token stays a string, and anything else becomes a
 * File.
 */
package ru.cylevik.chat.extensions

import android.webkit.URLUtil
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import java.io.File

fun String.addHeaderToUrl(authToken: String?): Any {
    logChat("addHeaderToUrl, token: ${if (authToken == null) "null" else "***"}, url: $this")
    return if (URLUtil.isHttpsUrl(this)) {
        if (authToken == null)
            this
        else {
            val headersBuilder = LazyHeaders.Builder()
            headersBuilder.addHeader("X-Client-Token", authToken)
            GlideUrl(this, headersBuilder.build())
        }
    } else
        File(this)
}
