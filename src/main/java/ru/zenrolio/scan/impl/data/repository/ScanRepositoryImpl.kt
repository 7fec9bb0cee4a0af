/*
 * Implements the domain repository by forwarding each call to the remote storage and passing the
 * returned DTO through its own mapper to get a domain model. Nothing is cached or caught here, so
 * any exception from the remote call reaches the caller unchanged.
 */
package ru.zenrolio.scan.impl.data.repository

import ru.zenrolio.scan.api.OverdueModel
import ru.zenrolio.scan.impl.data.mapper.CheckPaymentDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.OverdueDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.QrSumDtoToModelMapper
import ru.zenrolio.scan.impl.data.remote.ScanRemoteStorage
import ru.zenrolio.scan.impl.domain.ScanRepository

class ScanRepositoryImpl(
    private val remoteStorage: ScanRemoteStorage,
    private val qrSumMapper: QrSumDtoToModelMapper,
    private val checkPaymentMapper: CheckPaymentDtoToModelMapper,
    private val overdueDtoToModelMapper: OverdueDtoToModelMapper,
) : ScanRepository {

    /**
     * The return type is not written out; it is inferred from what the mapper's transform returns.
     */
    override suspend fun getQrSum(qrLink: String) =
        qrSumMapper.transform(remoteStorage.getQrSum(qrLink))

    override suspend fun checkPayment(qrLink: String, sum: Number, paymentId: String) =
        checkPaymentMapper.transform(
            remoteStorage.checkPayment(qrLink, sum, paymentId)
        )

    override suspend fun isOverdue(): OverdueModel {
        return overdueDtoToModelMapper.transform(remoteStorage.isOverdue())
    }

}
