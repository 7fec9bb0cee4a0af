/*
 * Defines the view's two UI events, which carry the same four download fields; the binder copies
 * those fields into FileData for the matching wish.
 */
package ru.cylevik.chat.presentation.view.webview.mvi

sealed class WebViewUiEvent {
    data class DownloadCallbackInvoke(
        val url: String,
        val mimetype: String,
        val contentDisposition: String,
        val userAgent: String
    ) : WebViewUiEvent()

    data class OnDialogPositiveClick(
        val url: String,
        val mimetype: String,
        val contentDisposition: String,
        val userAgent: String
    ) : WebViewUiEvent()
}
