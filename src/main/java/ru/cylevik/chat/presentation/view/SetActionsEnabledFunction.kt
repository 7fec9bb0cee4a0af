/*
 * A bound function reference that forwards a Boolean to messageBar.isActionsEnabled on the
 * fragment's binding; when binding or messageBar is null, the call does nothing.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Функция для включения/отключения действий в поле ввода.
 */
internal class SetActionsEnabledFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ChatFragmentInternal::class.java,
    "setActionsEnabled",
    "setActionsEnabled(Z)V",
    0
), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        (receiver as ChatFragmentInternal).binding?.messageBar?.isActionsEnabled = p1
    }
}
