/*
 * Single-method abstraction that turns a URL string into an open InputStream.
 */
package ru.cylevik.pdf.view.http

import java.io.InputStream

internal fun interface HttpClient {

    fun openStream(url: String): InputStream
}
