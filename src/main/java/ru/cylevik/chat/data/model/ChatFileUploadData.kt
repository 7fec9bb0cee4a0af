/*
 * Value type for an upload's result string with optional name, type and size.
 */
package ru.cylevik.chat.data.model

data class ChatFileUploadData(val result: String, val name: String?, val type: String?, val size: Long?)
