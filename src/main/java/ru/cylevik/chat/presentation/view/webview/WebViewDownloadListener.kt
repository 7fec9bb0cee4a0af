/*
 * Forwards each WebView download start to the fragment's subject as a DownloadCallbackInvoke UI
 * event; the content length is dropped, and the other four values travel on through the binder and
 * feature.
 */
package ru.cylevik.chat.presentation.view.webview

import android.webkit.DownloadListener

import ru.cylevik.chat.presentation.view.webview.mvi.WebViewUiEvent

class WebViewDownloadListener(
    private val fragment: WebViewFragment
) : DownloadListener {

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        WebViewUiEvent.DownloadCallbackInvoke(
            url = url,
            mimetype = mimetype,
            contentDisposition = contentDisposition,
            userAgent = userAgent
        ).let(fragment.subject::onNext)
    }
}
