/*
 * A bound function reference that scrolls the chat fragment's list to a given row position and
 * then marks that same row active in the adapter.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Функция для обработки позиции сфокусированного найденного сообщения.
 */
internal class ScrollToFocusedSearchedMessageFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ChatFragmentInternal::class.java,
    "scrollToFocusedSearchedMessage",
    "scrollToFocusedSearchedMessage(Ljava/lang/Integer;)V",
    0
), Function1<Int?, Any?> {
    override fun invoke(p1: Int?) {
        val fragment = receiver as ChatFragmentInternal
        // Null and -1 are both skipped without touching the list; for example, 5 scrolls to row 5
        // and then highlights row 5.
        if (p1 != null && p1 != -1) {
            // Прокручиваем к сообщению
            fragment.layoutManager.canScrollVertically()
            fragment.layoutManager.scrollToPosition(p1)
            
            // Устанавливаем активное сообщение
            fragment.adapter.setActiveMessage(p1)
        }
    }
}
