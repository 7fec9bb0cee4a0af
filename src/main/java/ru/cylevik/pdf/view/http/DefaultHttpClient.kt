/*
 * Opens a remote byte stream by handing the URL string to java.net.URL.
 */
package ru.cylevik.pdf.view.http

import java.io.InputStream
import java.net.URL

internal class DefaultHttpClient : HttpClient {

    override fun openStream(url: String): InputStream = URL(url).openStream()
}
