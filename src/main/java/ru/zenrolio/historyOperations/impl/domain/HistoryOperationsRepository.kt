package ru.zenrolio.historyOperations.impl.domain

import java.io.IOException
import java.io.Serializable

interface HistoryOperationsRepository {

    suspend fun loadOperations(
        userId: String,
        type: String
    ): Serializable

    @Throws(IOException::class)
    suspend fun deleteOperation(operationId: String): Any?

    suspend fun loadOperationDetails(
        operationId: String,
        type: String
    ): Any?
}
