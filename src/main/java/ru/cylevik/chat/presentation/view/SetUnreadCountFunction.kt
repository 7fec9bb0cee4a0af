/*
 * A bound function reference that writes the unread count into the scroll-down button's count on
 * the fragment's binding; with no binding or button, nothing is set.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Функция для обновления счетчика непрочитанных сообщений.
 */
internal class SetUnreadCountFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ChatFragmentInternal::class.java,
    "setUnreadCount",
    "setUnreadCount(I)V",
    0
), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as ChatFragmentInternal).binding?.scrollDownButton?.count = p1
    }
}
