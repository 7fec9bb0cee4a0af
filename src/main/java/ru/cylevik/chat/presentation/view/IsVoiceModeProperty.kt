/*
 * A property reference over ViewModel whose get casts its receiver to ViewModel and returns
 * isVoiceMode, so passing any other object throws ClassCastException.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.PropertyReference1Impl
import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Свойство для наблюдения за режимом голосового ввода.
 */
internal object IsVoiceModeProperty : PropertyReference1Impl(
    ViewModel::class.java,
    "isVoiceMode",
    "isVoiceMode()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewModel).isVoiceMode
    }
}
