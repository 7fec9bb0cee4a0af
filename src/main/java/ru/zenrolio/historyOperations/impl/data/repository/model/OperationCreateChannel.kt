/*
 * Lists the two creation-channel values that both operation models may hold.
 */
package ru.zenrolio.historyOperations.impl.data.repository.model

enum class OperationCreateChannel {
    MOBILE_APP,
    OTHER
}
