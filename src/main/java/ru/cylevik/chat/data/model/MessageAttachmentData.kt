/*
 * Message attachment value; url and description default to empty strings, and the selfie and
 * screenshot flags default to null.
 */
package ru.cylevik.chat.data.model

data class MessageAttachmentData(
    val result: String?,
    val name: String?,
    val type: String?,
    val size: Long,
    val isSelfie: Boolean? = null,
    val url: String? = "",
    val isScreenshot: Boolean? = null,
    val description: String? = ""
)
