/*
 * Connects the web view fragment and WebViewFeature in both directions: UI events from the
 * fragment become wishes, and the feature's news goes back to the fragment's onNews.
 */
package ru.cylevik.chat.presentation.view.webview.mvi

import com.badoo.binder.Binder
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle

import io.reactivex.functions.Consumer

import ru.cylevik.chat.presentation.view.webview.WebViewFragment
import ru.cylevik.chat.presentation.view.webview.mvi.data.FileData

class WebViewBinder(
    view: WebViewFragment,
    feature: WebViewFeature
) : AndroidBindings<WebViewFragment>(view) {

    /**
     * This separate binder is tied to start and stop, so news reaches the fragment only while it
     * is started.
     */
    private val startStopBinder = Binder(StartStopBinderLifecycle(view.lifecycle))
    private val feature: WebViewFeature = feature

    override fun setup(view: WebViewFragment) {
        startStopBinder.bind(feature.news to Consumer(view::onNews))
        // Uses the inherited binder, and the transformer copies the four event fields into
        // FileData. A download callback becomes a wish to confirm, and a positive dialog click
        // becomes an approval.
        binder.bind(view to feature using ::uiEventTransformer)
    }

    private fun uiEventTransformer(uiEvent: WebViewUiEvent) =
        when (uiEvent) {
            is WebViewUiEvent.DownloadCallbackInvoke -> WebViewFeature.Wish.DownloadCallbackInvoke(
                data = FileData(
                    url = uiEvent.url,
                    mimetype = uiEvent.mimetype,
                    contentDisposition = uiEvent.contentDisposition,
                    userAgent = uiEvent.userAgent
                )
            )
            is WebViewUiEvent.OnDialogPositiveClick -> WebViewFeature.Wish.DownloadApprove(
                data = FileData(
                    url = uiEvent.url,
                    mimetype = uiEvent.mimetype,
                    contentDisposition = uiEvent.contentDisposition,
                    userAgent = uiEvent.userAgent
                )
            )
        }
}
