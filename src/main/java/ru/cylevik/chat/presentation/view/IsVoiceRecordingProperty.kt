/*
 * A property reference over ViewModel for the isVoiceRecording Boolean; get casts the receiver to
 * ViewModel and returns that flag, throwing ClassCastException for any other receiver.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.domain.feature.ViewModel

/**
 * Свойство для наблюдения за записью голоса.
 */
internal object IsVoiceRecordingProperty : kotlin.jvm.internal.PropertyReference1Impl(
    ViewModel::class.java, "isVoiceRecording", "isVoiceRecording()Z", 0
) {
                override fun get(receiver: Any?): Any? {
                    return (receiver as ViewModel).isVoiceRecording
                }
            }
