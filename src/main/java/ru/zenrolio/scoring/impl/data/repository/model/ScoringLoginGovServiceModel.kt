/*
 * Wraps a nullable digital URL, and as a data class it compares by value.
 */
package ru.zenrolio.scoring.impl.data.repository.model

data class ScoringLoginGovServiceModel(
    val digitalUrl: String?,
)
