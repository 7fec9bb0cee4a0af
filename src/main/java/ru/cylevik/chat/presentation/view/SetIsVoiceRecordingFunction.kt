/*
 * A bound function reference that passes the recording flag to messageBar.setIsRecording on the
 * chat fragment's binding.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Функция для переключения записи голоса.
 */
internal class SetIsVoiceRecordingFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ChatFragmentInternal::class.java,
    "setIsVoiceRecording",
    "setIsVoiceRecording(Z)V",
    0
), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        val fragment = receiver as ChatFragmentInternal
        // The null check plus the safe calls mean nothing happens before the binding exists or
        // when messageBar is null.
        if (fragment.binding != null) {
            fragment.binding?.messageBar?.setIsRecording(p1)
        }
    }
}
