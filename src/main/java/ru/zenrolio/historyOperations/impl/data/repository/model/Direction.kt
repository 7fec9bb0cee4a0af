/*
 * Gives the two direction values that both operation models require.
 */
package ru.zenrolio.historyOperations.impl.data.repository.model

enum class Direction {
    C,
    D
}
