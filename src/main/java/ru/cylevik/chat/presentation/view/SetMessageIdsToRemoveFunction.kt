/*
 * A bound function reference that removes chat rows by id from the fragment's adapter and then
 * reports the removal on the fragment's event subject.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.cylevik.chat.domain.feature.UIEvent

/**
 * Функция для обработки ID сообщений для удаления.
 */
internal class SetMessageIdsToRemoveFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ChatFragmentInternal::class.java,
    "setMessageIdsToRemove",
    "setMessageIdsToRemove(Ljava/util/List;)V",
    0
), Function1<List<String>, Any?> {
    override fun invoke(p1: List<String>) {
        val fragment = receiver as ChatFragmentInternal
        // An empty list removes nothing and emits no event; otherwise MessagesRemoved is sent
        // once, after every id has been passed to removeRowById.
        p1.takeIf { it.isNotEmpty() }?.let { ids ->
            ids.forEach { id ->
                fragment.adapter.removeRowById(id)
            }
            fragment.subject.onNext(UIEvent.MessagesRemoved)
        }
    }
}
