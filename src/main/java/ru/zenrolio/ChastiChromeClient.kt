package ru.zenrolio

import android.app.AlertDialog
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Keeps the load progress, passes console errors on and shows the page's JS alerts and confirms.
 */
class ChastiChromeClient : WebChromeClient() {

    var progress: Int = -1
    var onConsoleError: (String) -> Unit = {}

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progress = newProgress
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            onConsoleError(consoleMessage.message())
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean =
        showDialog(view, message, result, withCancel = false)

    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean =
        showDialog(view, message, result, withCancel = true)

    private fun showDialog(view: WebView, message: String?, result: JsResult, withCancel: Boolean): Boolean {
        AlertDialog.Builder(view.context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, JsResultClickListener(result, JsResultClickListener.MODE_CONFIRM))
            .apply { if (withCancel) setNegativeButton(android.R.string.cancel, JsResultClickListener(result, MODE_CANCEL)) }
            .setCancelable(false)
            .show()
        return true
    }

    private companion object {
        const val MODE_CANCEL = 1
    }
}
