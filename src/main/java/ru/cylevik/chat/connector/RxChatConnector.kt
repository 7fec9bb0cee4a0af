/*
 * Adapts the callback-style calls of the object returned by Chat.get() into RxJava streams. Login
 * and logout become Completables that complete on the success callback or fail with the reported
 * error, and the new message count becomes an Observable. Each call into Chat sits inside create,
 * so it runs only once something subscribes. The count stream emits every success value and
 * unsubscribes from count updates in doFinally, so the update subscription lives exactly as long
 * as the Rx one.
 */
package ru.cylevik.chat.connector

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import ru.cylevik.chat.Chat
import ru.cylevik.chat.ChatCallbacks
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.model.exception.ChatCallException

internal class RxChatConnector {
    fun onChatError(exception: ChatCallException) = Chat.get().onChatError(exception)

    fun setChatCallbacks(callbacks: ChatCallbacks) = Chat.get().setChatExternalCalls(callbacks)

    fun login(
        clientInfo: ClientInfo,
        deviceId: String,
        pushToken: String,
        appVersion: String,
    ): Completable {
        // Nothing is sent until subscription, and every new subscriber triggers its own login
        // call.
        return Completable.create { emitter ->
            Chat.get().login(
                clientInfo = clientInfo,
                deviceId = deviceId,
                pushToken = pushToken,
                appVersion = appVersion,
                onSuccess = { emitter.onComplete() },
                onError = { e -> emitter.onError(e) }
            )
        }
    }

    fun getNewMessagesCount(): Observable<Int> {
        // doFinally runs once, when the stream ends with onError or onComplete, or on
        // dispose.
        return Observable.create<Int> { emitter ->
            subscribeNewMessagesCount(emitter)
        }.doFinally { unsubscribeNewMessagesCount() }
    }

    fun logout(): Completable = Completable.create { emitter ->
        subscribeLogout(emitter)
    }

    companion object {
        internal fun subscribeLogout(emitter: CompletableEmitter) {
            Chat.get().logout(
                onSuccess = {
                    emitter.onComplete()
                },
                onError = { e -> emitter.onError(e) }
            )
        }

        /**
         * Emits one onNext per success callback, so it may emit many times; an error ends the
         * stream, which then unsubscribes through doFinally.
         */
        internal fun subscribeNewMessagesCount(emitter: ObservableEmitter<Int>) {
            Chat.get().getNewMessagesCount(
                onSuccess = { count ->
                    emitter.onNext(count)
                },
                onError = { e -> emitter.onError(e) }
            )
        }

        @JvmStatic
        fun unsubscribeNewMessagesCount() = Chat.get().unsubscribeMessageCountUpdates()
    }
}
