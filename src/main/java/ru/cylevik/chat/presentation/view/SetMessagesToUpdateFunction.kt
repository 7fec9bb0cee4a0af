/*
 * A bound function reference that replaces adapter rows in place by id, notifies the adapter for
 * each changed row, and then emits a single MessagesUpdated event on the fragment's subject.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.presentation.model.rows.ChatRow

/**
 * Функция для обработки сообщений для обновления.
 */
internal class SetMessagesToUpdateFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ChatFragmentInternal::class.java,
    "setMessagesToUpdate",
    "setMessagesToUpdate(Ljava/util/List;)V",
    0
), Function1<List<ChatRow>, Any?> {
    override fun invoke(p1: List<ChatRow>) {
        val fragment = receiver as ChatFragmentInternal
        p1.takeIf { it.isNotEmpty() }?.let { messages ->
            messages.forEach { message ->
                val index = fragment.adapter.rows.indexOfFirst { it.id == message.id }
                // Only the first row with a matching id is replaced; an id absent from rows gives
                // index -1 and is skipped.
                if (index >= 0) {
                    fragment.adapter.rows[index] = message
                    // Any exception from notifyItemChanged is caught and dropped, so the row stays
                    // replaced and the loop continues.
                    try {
                        fragment.adapter.notifyItemChanged(index)
                    } catch (e: Exception) {
                    }
                }
            }
            // The event is sent once per non-empty list, even when no id matched: rows a, b and c
            // updated with b and x replace index 1 and emit one event.
            fragment.subject.onNext(UIEvent.MessagesUpdated)
        }
    }
}
