/*
 * A property reference over ViewModel whose get casts the receiver to ViewModel and returns
 * messageIdsToRemove, the List named in the getter descriptor, as an untyped Any?.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.PropertyReference1Impl
import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Свойство для наблюдения за ID сообщений для удаления.
 */
internal object MessageIdsToRemoveProperty : PropertyReference1Impl(
    ViewModel::class.java,
    "messageIdsToRemove",
    "getMessageIdsToRemove()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewModel).messageIdsToRemove
    }
}
