/*
 * Maps a QR sum DTO to its model, copying most fields as they are and converting the sum with
 * toInt.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scan.api.BankRecipientModel
import ru.zenrolio.scan.api.QrSumModel
import ru.zenrolio.scan.impl.data.retrofit.model.QrSumDto

class QrSumDtoToModelMapper(private val bankRecipientMapper: BankRecipientDtoToModelMapper) : BaseMapper<QrSumDto, QrSumModel> {

    override fun transform(from: QrSumDto): QrSumModel {
        return QrSumModel(
            paymentId = from.paymentId,
            sum = from.sum?.toInt(),
            tsp = from.tsp,
            purpose = from.purpose,
            iconUrlSbp = from.iconUrlSbp,
            bankRecipient = from.bankRecipient?.let { bankRecipientMapper.toModel(it) }
        )
    }
}
