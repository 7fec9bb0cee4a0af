/*
 * A property reference whose name and getter descriptor declare a nullable Integer position, while
 * get returns the second element of the ViewModel's messagesState.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.PropertyReference1Impl
import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Свойство для наблюдения за позицией сфокусированного найденного сообщения: the view's position
 * (messagesState, newest first), so the scroll lands on the adapter's row.
 */
internal object FocusedSearchedMessagePositionProperty : PropertyReference1Impl(
    ViewModel::class.java,
    "focusedSearchedMessagePosition",
    "getFocusedSearchedMessagePosition()Ljava/lang/Integer;",
    0
) {
    /**
     * The receiver is cast to ViewModel, so a receiver of any other type throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewModel).messagesState.second
    }
}
