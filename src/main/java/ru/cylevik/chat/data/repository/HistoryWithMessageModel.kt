/*
 * Pairs a list of ChatItem entries with a nullable hideKeyboard flag.
 */
package ru.cylevik.chat.data.repository

data class HistoryWithMessageModel(
    val items: List<ChatItem>,
    val hideKeyboard: Boolean?
)
