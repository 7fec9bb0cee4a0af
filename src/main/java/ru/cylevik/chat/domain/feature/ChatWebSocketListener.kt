/*
 * Base WebSocket listener that pushes chat events as Wish values into a shared subject that
 * consumers subscribe to.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.subjects.PublishSubject
import okhttp3.WebSocketListener
import ru.cylevik.chat.domain.repository.ChatMetricListener

abstract class ChatWebSocketListener : WebSocketListener() {
    /**
     * A PublishSubject does not replay, so subscribers get only the wishes sent after they
     * subscribe.
     */
    val events: PublishSubject<Wish> = PublishSubject.create<Wish>()
    abstract fun attachMetricListener(listener: ChatMetricListener)

    fun sendEvent(wish: Wish) {
        events.onNext(wish)
    }
}
