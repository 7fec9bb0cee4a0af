package ru.zenrolio.scan.impl.domain

import ru.zenrolio.scan.api.ScanProvider

internal class ScanProviderImpl(
    private val scanRepository: ScanRepository
) : ScanProvider {

    /**
     * Returns whatever fetchQrData returns, including null, with no retry or mapping.
     */
    override suspend fun checkPayment(qr: String): QrResponse? {
        return scanRepository.fetchQrData(qr = qr)
    }

    override suspend fun schedulePayment(
        qrId: String,
        sum: Number,
        method: String
    ): Either<ZipError, Unit> {
        // The sum is forwarded as Number without conversion; errors come back inside Either.
        return scanRepository.submitManualSum(qrId = qrId, sum = sum, method = method)
    }

    override suspend fun checkOverdue(): Either<ZipError, ScanSettings> {
        return scanRepository.getScanSettings()
    }

}
