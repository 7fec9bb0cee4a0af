/*
 * Describes one scoring advantage of a given type. Every text field is nullable, and as a data
 * class it compares by value.
 */
package ru.zenrolio.scoring.impl.data.repository.model

data class ScoringAdvantagesModel(
    val type: TypeScoringCardAdvantages,
    val option: String?,
    val name: String?,
    val description: String?,
    val limit: String?,
    val parts: String?,
    val paymentFirstPart: String?,
    val support: String?,
    val placement: String?,
)
