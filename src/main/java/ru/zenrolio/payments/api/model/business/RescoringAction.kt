/*
 * Pairs each rescoring action with a string value.
 */
package ru.zenrolio.payments.api.model.business

/**
 * Возможные действия рескоринга пользователя
 */
enum class RescoringAction(val stringValue: String?) {
    ACTIVATE("activate"),
    INCREASE_LIMIT("increase_limit"),
    /**
     * NONE has a null string value, so stringValue is nullable.
     */
    NONE(null);

    companion object
}
