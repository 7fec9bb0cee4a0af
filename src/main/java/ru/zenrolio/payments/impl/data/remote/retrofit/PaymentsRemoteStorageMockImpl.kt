/*
 * Imitates the remote storage without a network. Each call first suspends for a fixed delay, then
 * loads a bundled raw resource into the requested DTO class, so callers get the same types as from
 * the real API.
 */
package ru.zenrolio.payments.impl.data.remote.retrofit

import kotlinx.coroutines.delay
import ru.zenrolio.payments.impl.R
import ru.zenrolio.payments.impl.model.dto.AdvicesDto
import ru.zenrolio.payments.impl.model.dto.OverdueDto
import ru.zenrolio.payments.impl.model.dto.SessionDto
import ru.zenrolio.raw.RawResourceProvider

internal class PaymentsRemoteStorageMockImpl(
    private val resourceProvider: RawResourceProvider
) : PaymentsRemoteStorage {

    override suspend fun getSession(): SessionDto {
        delay(SIMULATE_NETWORK_DELAY)
        // The DTO class passed here must match the shape of the resource, or loading into it will
        // not yield a valid SessionDto.
        return resourceProvider.loadResource(SessionDto::class.java, R.raw.get_session_mock_response)
    }

    override suspend fun getOverdue(): OverdueDto {
        delay(SIMULATE_NETWORK_DELAY)
        return resourceProvider.loadResource(OverdueDto::class.java, R.raw.get_overdue_mock_response)
    }

    override suspend fun getTips(): AdvicesDto {
        delay(SIMULATE_NETWORK_DELAY)
        return resourceProvider.loadResource(AdvicesDto::class.java, R.raw.get_tips_mock_response)
    }

    override suspend fun rescore() {
        // Rescoring has no response, so only the delay is simulated.
        delay(SIMULATE_NETWORK_DELAY)
    }

    private companion object {

        /**
         * delay takes milliseconds, so every mock call suspends for 200 ms.
         */
        const val SIMULATE_NETWORK_DELAY = 200L
    }
}
