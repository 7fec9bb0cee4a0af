/*
 * Holds the details screen's untyped row list and an optional back-button title.
 */
package ru.zenrolio.historyOperations.impl.presentation.details.model

data class OperationDetailsScreenData(
    val rows: List<Any>,
    val titleButtonBack: String?,
)
