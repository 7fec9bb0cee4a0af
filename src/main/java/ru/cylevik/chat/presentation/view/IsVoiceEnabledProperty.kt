/*
 * A property reference over ViewModel: get casts the receiver and returns isVoiceEnabled boxed as
 * Any?, and the name and descriptor strings identify the Boolean getter.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.PropertyReference1Impl
import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Свойство для наблюдения за включением голосовых сообщений.
 */
internal object IsVoiceEnabledProperty : PropertyReference1Impl(
    ViewModel::class.java,
    "isVoiceEnabled",
    "isVoiceEnabled()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewModel).isVoiceEnabled
    }
}
