/*
 * Abstracts the remote payments source, so the repository can run on either the Retrofit-backed
 * implementation or the mock that reads raw resources.
 */
package ru.zenrolio.payments.impl.data.remote.retrofit

import ru.zenrolio.payments.impl.model.dto.AdvicesDto
import ru.zenrolio.payments.impl.model.dto.OverdueDto
import ru.zenrolio.payments.impl.model.dto.SessionDto

internal interface PaymentsRemoteStorage {

    suspend fun getSession(): SessionDto

    suspend fun getOverdue(): OverdueDto

    suspend fun getTips(): AdvicesDto

    suspend fun rescore()
}
