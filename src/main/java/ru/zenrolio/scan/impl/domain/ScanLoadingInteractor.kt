/*
 * Answers whether overdue handling is enabled by asking the payments provider's process result; a
 * null flag passes through unchanged.
 */
package ru.zenrolio.scan.impl.domain

import ru.zenrolio.payments.api.PaymentsProvider

internal class ScanLoadingInteractor(
    val repository: ScanRepository,
    private val paymentsProvider: PaymentsProvider
) {

    suspend fun isOverdueEnabled(): Boolean? {
        return paymentsProvider.process().isOverdueEnabled
    }

}
