package ru.zenrolio

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.zenrolio.logs.core.PartialLogger

/**
 * Shows progress while a page loads, stops at the URLs registered with addUrlToIntercept and
 * reports main-frame load failures.
 */
class ChastiWebViewClient(private val logger: PartialLogger) : WebViewClient() {

    var progressView: View? = null
    var onReceivedError: () -> Unit = {}
    var onReceivedHttpError: () -> Unit = {}
    var onUrlNavigation: (String) -> Unit = {}
    var onUrlIntercepted: (Uri) -> Unit = {}

    private val urlsToIntercept = mutableListOf<Uri>()

    fun addUrlToIntercept(uri: Uri) {
        urlsToIntercept.add(uri)
    }

    // A URL is intercepted when scheme, host and path match a registered one; the query is free.
    private fun isIntercepted(uri: Uri): Boolean = urlsToIntercept.any {
        it.scheme == uri.scheme && it.host == uri.host && it.path.orEmpty().trimEnd('/') == uri.path.orEmpty().trimEnd('/')
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (isIntercepted(uri)) {
            logger.logTagged(TAG, "intercepted: $uri")
            onUrlIntercepted(uri)
            return true
        }
        return false
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        url?.let(Uri::parse)?.takeIf(::isIntercepted)?.let {
            view.stopLoading()
            onUrlIntercepted(it)
            return
        }
        progressView?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        progressView?.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            logger.logError("$TAG: ${error.errorCode} ${error.description} at ${request.url}")
            progressView?.visibility = View.GONE
            onReceivedError()
            onUrlNavigation(request.url.toString())
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (request.isForMainFrame) {
            logger.logError("$TAG: http ${errorResponse.statusCode} at ${request.url}")
            onReceivedHttpError()
        }
    }

    private companion object {
        const val TAG = "Chasti_WebView"
    }
}
