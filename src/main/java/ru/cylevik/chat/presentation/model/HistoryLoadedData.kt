/*
 * Pairs a history-load flag with a message count.
 */
package ru.cylevik.chat.presentation.model

data class HistoryLoadedData(
    val isLoad: Boolean, val messageCount: Int
)
