/*
 * Lists four status values; both models keep the status nullable.
 */
package ru.zenrolio.historyOperations.impl.data.repository.model

enum class OperationStatus {
    ENTRIED,
    WAITED,
    CANCELED,
    DELETED
}
