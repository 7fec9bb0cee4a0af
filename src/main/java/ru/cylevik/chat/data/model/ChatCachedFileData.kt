/*
 * Immutable pair of a non-null URL and a file name.
 */
package ru.cylevik.chat.data.model

class ChatCachedFileData(val url: String, val fileName: String)
