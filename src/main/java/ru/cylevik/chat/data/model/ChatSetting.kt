/*
 * Single-value enumeration of settings read through isSettingEnabled and written through
 * setSetting.
 */
package ru.cylevik.chat.data.model

enum class ChatSetting {
    VOICE_ASSISTANT,
}
