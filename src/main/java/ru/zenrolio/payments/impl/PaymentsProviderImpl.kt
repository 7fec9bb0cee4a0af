package ru.zenrolio.payments.impl

import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.payments.impl.domain.PaymentsRepository

internal class PaymentsProviderImpl(
    private val paymentsRepository: PaymentsRepository
) : PaymentsProvider {

    /**
     * The fetched result is discarded; this call is made only for its effect.
     */
    override suspend fun prepare() {
        paymentsRepository.getPaymentInfo()
    }

    override suspend fun process() = paymentsRepository.getOverdue()

    override fun reset() = paymentsRepository.clearCache()

    /**
     * Null when the fetched limit has no user; each call fetches again.
     */
    override suspend fun getScoringStatus() = paymentsRepository.getPaymentLimit().user?.scoringStatus

    override suspend fun handle() = paymentsRepository.getPaymentLimit()

}
