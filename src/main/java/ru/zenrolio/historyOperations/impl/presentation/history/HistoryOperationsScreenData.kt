/*
 * Holds the content of one history screen: its rows, toolbar texts, and empty-state flag and text.
 */
package ru.zenrolio.historyOperations.impl.presentation.history

import ru.zenrolio.list.core.row.Row

class HistoryOperationsScreenData(
    val rows: List<Row>,
    val title: String,
    val backButtonText: String,
    val showEmptyPlaceholder: Boolean,
    val emptyHistoryText: String,
)
