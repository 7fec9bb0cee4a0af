/*
 * Runs the download flow as an MVI feature with an empty state. A download callback wish becomes a
 * MakeDownloadRequest effect, which the news publisher turns into ShowDialog news for the view. An
 * approve wish builds a DownloadManager request and enqueues it without producing any effect.
 * Wishes map to actions unchanged and the reducer keeps the single state object, so the feature
 * carries no data between wishes.
 */
package ru.cylevik.chat.presentation.view.webview.mvi

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature

import io.reactivex.Observable
import io.reactivex.Scheduler

import ru.cylevik.chat.extensions.logError
import ru.cylevik.chat.extensions.logException
import ru.cylevik.chat.presentation.view.webview.mvi.data.FileData

class WebViewFeature(
    actor: ActorImpl
) : BaseFeature<WebViewFeature.Wish, WebViewFeature.Wish, WebViewFeature.Effect, WebViewFeature.State, WebViewFeature.News>(
    initialState = State,
    wishToAction = { it },
    actor = actor,
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    companion object

    // Holds no data; the reducer always returns it unchanged.
    object State
    sealed class Wish {
        data class DownloadCallbackInvoke(val data: FileData) : Wish()
        data class DownloadApprove(val data: FileData) : Wish()
    }

    sealed class Effect {
        data class MakeDownloadRequest(val data: FileData) : Effect()
    }

    sealed class News {
        data class ShowDialog(val data: FileData) : News()
    }

    class ActorImpl(
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler,
        private val downloadManager: DownloadManager
    ) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish) =
            when (wish) {
                is Wish.DownloadCallbackInvoke -> Observable.just<Effect>(
                    Effect.MakeDownloadRequest(
                        data = FileData(
                            url = wish.data.url,
                            mimetype = wish.data.mimetype,
                            contentDisposition = wish.data.contentDisposition,
                            userAgent = wish.data.userAgent
                        )
                    )
                )
                is Wish.DownloadApprove -> {
                    // The request is built and enqueued while invoke runs, before the returned
                    // Observable exists, so the schedulers and error handler below apply only to
                    // the empty stream.
                    with(wish.data) {
                        // An empty URL skips the download entirely, yet the branch still completes
                        // with no effect.
                        if (url.isNotEmpty()) {
                            val request =
                                DownloadManager.Request(Uri.parse(url)).apply {
                                    // A NullPointerException from the cookie lookup is logged and
                                    // replaced by an empty cookie header, so the download is still
                                    // enqueued.
                                    val cookies: String =
                                        try {
                                            CookieManager.getInstance()
                                                .getCookie(url)
                                        } catch (e: NullPointerException) {
                                            logError("WebViewFeature", e.message.orEmpty(), null)
                                            ""
                                        }
                                    setMimeType(mimetype)
                                    addRequestHeader("cookie", cookies)
                                    addRequestHeader("User-Agent", userAgent)
                                    // Title and target file name both come from
                                    // URLUtil.guessFileName, so the notification shows the same
                                    // name the file gets in the public Downloads directory.
                                    setTitle(
                                        URLUtil.guessFileName(
                                            url,
                                            contentDisposition,
                                            mimetype
                                        )
                                    )
                                    setNotificationVisibility(
                                        DownloadManager
                                            .Request
                                            .VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                                    )
                                    setDestinationInExternalPublicDir(
                                        Environment.DIRECTORY_DOWNLOADS,
                                        URLUtil.guessFileName(
                                            url,
                                            contentDisposition,
                                            mimetype
                                        )
                                    )
                                }
                            downloadManager.enqueue(request)
                        }
                    }
                    // Returning no effect also means no news, so approval never reopens the
                    // dialog.
                    Observable.empty<Effect>()
                }
            }.doOnError(::onWishError)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)

        private fun onWishError(throwable: Throwable) {
            logError("WebViewFeature", "error: ${throwable.message}", null)
            throwable.logException()
        }
    }

    // Each MakeDownloadRequest yields a ShowDialog carrying a copy of its file data, and since
    // that is the only effect, every effect produces news.
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(
            action: Wish,
            effect: Effect,
            state: State
        ): News? =
            when (effect) {
                is Effect.MakeDownloadRequest ->
                    News.ShowDialog(
                        data = FileData(
                            url = effect.data.url,
                            mimetype = effect.data.mimetype,
                            contentDisposition = effect.data.contentDisposition,
                            userAgent = effect.data.userAgent
                        )
                    )
            }
    }

    // Ignores every effect, leaving the single State object in place.
    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect) = state
    }
}
