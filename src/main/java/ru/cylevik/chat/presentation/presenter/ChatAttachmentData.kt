package ru.cylevik.chat.presentation.presenter

/**
 * @property result final status
 * @property name attachment name
 * @property type attachment type
 * @property url attachment url
 * @property size attachment size
 **/

data class ChatAttachmentData(
    val result: String,
    val name: String,
    val type: String,
    val size: Long,
    val url: String?,
    val description: String?
)
