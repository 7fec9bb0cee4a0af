/*
 * Forwards each PaymentsRemoteStorage call unchanged to PaymentsApi. It adds no caching, mapping
 * or error handling, so any exception from the api reaches the caller.
 */
package ru.zenrolio.payments.impl.data.remote.retrofit

import ru.zenrolio.payments.impl.model.dto.AdvicesDto
import ru.zenrolio.payments.impl.model.dto.OverdueDto
import ru.zenrolio.payments.impl.model.dto.SessionDto

internal class PaymentsRemoteStorageImpl(
    private val api: PaymentsApi
) : PaymentsRemoteStorage {

    override suspend fun getSession(): SessionDto {
        return api.getSession()
    }

    override suspend fun getOverdue(): OverdueDto {
        return api.getOverdue()
    }

    override suspend fun getTips(): AdvicesDto {
        return api.getTips()
    }

    override suspend fun rescore() {
        // Returning the Unit result of the api call is the same as just calling it.
        return api.rescore()
    }
}
