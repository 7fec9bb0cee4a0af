/*
 * Immutable holder for one attachment's identifier, name, type, link, description and size.
 */
package ru.cylevik.chat.data.model

class ChatAttachment(val uuid: String?, val name: String, val type: String, val url: String?, val description: String?, val size: Long)
