package ru.zenrolio.historyOperations.impl.presentation.history

/**
 * When showEmptyPlaceholder is true, rows are ignored and emptyHistoryText is shown instead.
 */
internal class HistoryOperationsScreenData(
    val rows: List<Adaptable>,
    val title: String,
    val backButtonText: String,
    val showEmptyPlaceholder: Boolean,
    val emptyHistoryText: String,
)
