/*
 * A bound function reference that copies a Boolean into messageBar.isVoiceMode on the chat
 * fragment; a null binding or messageBar makes the call a no-op.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Функция для переключения режима голосового ввода.
 */
internal class SetIsVoiceModeFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ChatFragmentInternal::class.java,
    "setIsVoiceMode",
    "setIsVoiceMode(Z)V",
    0
), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        (receiver as ChatFragmentInternal).binding?.messageBar?.isVoiceMode = p1
    }
}
