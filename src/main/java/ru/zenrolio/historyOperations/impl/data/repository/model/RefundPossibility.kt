/*
 * Lists three refund options; both models store this field as nullable.
 */
package ru.zenrolio.historyOperations.impl.data.repository.model

enum class RefundPossibility {
    AUTO_REFUND,
    MANUAL_REFUND,
    UNAVAILABLE
}
