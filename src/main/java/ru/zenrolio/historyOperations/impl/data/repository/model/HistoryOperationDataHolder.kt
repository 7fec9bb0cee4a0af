/*
 * Pairs one list-form operation model with an isLast flag.
 */
package ru.zenrolio.historyOperations.impl.data.repository.model

data class HistoryOperationDataHolder(
    val isLast: Boolean,
    val model: HistoryOperationModel
)
