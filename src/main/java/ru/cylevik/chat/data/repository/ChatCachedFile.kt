/*
 * Value pairing a file url with its fileName, compared by both.
 */
package ru.cylevik.chat.data.repository

data class ChatCachedFile(val url: String, val fileName: String)
