/*
 * Defines the data contract the interactor calls for history, operation details and icons.
 */
package ru.zenrolio.historyOperations.impl.domain

import android.graphics.Bitmap
import java.io.IOException
import ru.zenrolio.historyOperations.impl.data.repository.model.DetailsOperationModel
import ru.zenrolio.historyOperations.impl.data.repository.model.HistoryOperationModel

interface HistoryOperationsRepository {

    /**
     * Both dates are nullable; the interactor passes null for both.
     */
    suspend fun getHistory(startDate: String?, endDate: String?): List<HistoryOperationModel>

    @Throws(IOException::class)
    suspend fun loadIconByUrl(url: String): Bitmap?

    suspend fun getDetailsTransaction(type: String, operationId: String): DetailsOperationModel
}
