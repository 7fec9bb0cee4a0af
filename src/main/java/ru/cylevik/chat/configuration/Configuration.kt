package ru.cylevik.chat.configuration

import ru.cylevik.chat.shared.ChatLogger

/**
 * Chat SDK settings given to Chat.init. Built with ConfigurationBuilder.
 */
class Configuration internal constructor(
    val serverUrl: String,
    val socketUrl: String,
    val uploadUrl: String,
    val providerUid: String,
    val appMarker: String,
    val loggingEnabled: Boolean,
    val logger: ChatLogger?,
)
