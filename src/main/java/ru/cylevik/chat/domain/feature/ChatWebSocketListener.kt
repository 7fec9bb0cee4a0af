package ru.cylevik.chat.domain.feature

import io.reactivex.subjects.PublishSubject
import okhttp3.WebSocketListener

abstract class ChatWebSocketListener : WebSocketListener() {
    /**
     * A PublishSubject delivers only events emitted after subscribing; earlier events are not
     * replayed.
     */
    val events: PublishSubject<Any> = PublishSubject.create<Any>()
    abstract fun attachMetricListener(listener: ChatMetricListener)
}
