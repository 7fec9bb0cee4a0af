package ru.zenrolio.payments.impl

import kotlinx.coroutines.runBlocking
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.payments.impl.domain.PaymentsRepository

internal class PaymentsProviderImpl(
    private val paymentsRepository: PaymentsRepository
) : PaymentsProvider {

    /**
     * The fetched session is also returned; callers that only warm it up may ignore it.
     */
    override suspend fun prepare() = paymentsRepository.getSession()

    override suspend fun process() = paymentsRepository.getOverdue()

    override fun reset() = runBlocking { paymentsRepository.clearCache() }

    override fun refresh() = paymentsRepository.resetSessionTime()

    /**
     * Null when the fetched session has no user; each call fetches again.
     */
    override suspend fun getScoringStatus() = paymentsRepository.getSession().user?.scoringStatus

    override suspend fun handle() = paymentsRepository.getSession()
}
