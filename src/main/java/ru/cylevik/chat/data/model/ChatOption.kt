/*
 * Lists the three chat options toggled through the session storage's setOption and updateOption.
 */
package ru.cylevik.chat.data.model

enum class ChatOption {
    VOICE_ASSISTANT,
    SCREENSHOT_DETECTOR,
    SEARCH
}
