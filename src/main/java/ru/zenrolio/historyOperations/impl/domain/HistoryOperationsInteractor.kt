/*
 * Thin domain layer that forwards each suspending call to HistoryOperationsRepository, adding no
 * mapping, caching or error handling.
 */
package ru.zenrolio.historyOperations.impl.domain

import android.graphics.Bitmap
import ru.zenrolio.historyOperations.impl.data.repository.model.DetailsOperationModel
import ru.zenrolio.historyOperations.impl.data.repository.model.HistoryOperationModel

class HistoryOperationsInteractor(
    private val repository: HistoryOperationsRepository,
) {
    /** The whole history: no start or end date is sent. */
    suspend fun loadOffersPage(): List<HistoryOperationModel> = repository.getHistory(null, null)

    /**
     * Argument order here is type first, then operation id, matching the repository.
     */
    suspend fun getOperationDetails(type: String, operationId: String): DetailsOperationModel =
        repository.getDetailsTransaction(type, operationId)

    /**
     * The IOException declared on loadIconByUrl is not caught here and reaches the caller.
     */
    suspend fun getImage(url: String): Bitmap? = repository.loadIconByUrl(url)
}
