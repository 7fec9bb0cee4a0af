package ru.zenrolio.historyOperations.impl.domain

class HistoryOperationsInteractor(
    private val repository: HistoryOperationsRepository,
) {
}
