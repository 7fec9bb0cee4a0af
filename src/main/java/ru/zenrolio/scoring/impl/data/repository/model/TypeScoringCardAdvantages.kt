/*
 * Each of the two advantage types carries a fixed display label string.
 */
package ru.zenrolio.scoring.impl.data.repository.model

enum class TypeScoringCardAdvantages(val typeOfAdvantages: String) {
    GOVERNMENT_SERVICE("Госуслуги"),
    HAND_INPUT("Вручную");

    companion object
}
