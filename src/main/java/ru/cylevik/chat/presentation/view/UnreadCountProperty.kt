/*
 * A property reference over ViewModel whose get casts the receiver to ViewModel and returns
 * unreadCount as a boxed Int, throwing ClassCastException for other receivers.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.PropertyReference1Impl
import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Свойство для наблюдения за количеством непрочитанных сообщений.
 */
internal object UnreadCountProperty : PropertyReference1Impl(
    ViewModel::class.java,
    "unreadCount",
    "getUnreadCount()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewModel).unreadCount
    }
}
