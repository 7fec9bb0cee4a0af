package ru.zenrolio.scan.impl.domain

internal interface ScanRepository {

    /**
     * Nullable result; callers must handle null themselves.
     */
    suspend fun fetchQrData(qr: String): QrResponse?

    suspend fun submitManualSum(qrId: String, sum: Number, method: String): Either<ZipError, Unit>

    suspend fun getScanSettings(): Either<ZipError, ScanSettings>

}
