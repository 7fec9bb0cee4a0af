/*
 * Answers the remote storage calls from bundled resources instead of the network. History and
 * transaction details are parsed from raw resource files after a 500 ms pause. Icons come from a
 * local placeholder drawable encoded as PNG.
 */
package ru.zenrolio.historyOperations.impl.data.retrofit

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.delay
import ru.zenrolio.historyOperations.impl.data.remote.HistoryOperationsRemoteStorage
import ru.zenrolio.historyOperations.impl.data.retrofit.model.DetailsOperationDto
import ru.zenrolio.historyOperations.impl.data.retrofit.model.HistoryOperationDto
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider

class HistoryOperationsMockRemoteStorageImpl(
    val resourcesProvider: ResourcesProvider,
    val rawResourceProvider: RawResourceProvider
) : HistoryOperationsRemoteStorage {

    override suspend fun fetchHistory(
        startDate: String?,
        endDate: String?
    ): List<HistoryOperationDto> {
        // Simulates network latency
        delay(500)
        // The dates are ignored, so every range yields the same list.
        return rawResourceProvider.loadResourceList(
            HistoryOperationDto::class.java,
            R.raw.operations
        )
    }

    override suspend fun loadIconBytes(
        iconUrl: String
    ): ByteArray {
        // The URL is ignored. If the drawable is not a BitmapDrawable, nothing is written and an
        // empty array is returned.
        val bitmap = (resourcesProvider.getDrawable(R.drawable.ic_placeholder) as? BitmapDrawable)?.bitmap
        val stream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    override suspend fun fetchDetailsTransaction(type: String, operationId: String): DetailsOperationDto {
        // Type and id are ignored, so each call returns the same details.
        delay(500)
        return rawResourceProvider.loadResource(
            DetailsOperationDto::class.java,
            R.raw.details_operation
        )
    }
}
