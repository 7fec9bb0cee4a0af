/*
 * Maps a payment result DTO to its model by copying the payment id, the only field the model is
 * built with here.
 */
package ru.zenrolio.schedule.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.schedule.impl.data.repository.model.PaymentResultModel
import ru.zenrolio.schedule.impl.data.retrofit.model.PaymentResultDto

internal class PaymentResultDtoToModelMapper : BaseMapper<PaymentResultDto, PaymentResultModel> {
    override fun transform(from: PaymentResultDto): PaymentResultModel {
        return PaymentResultModel(
            paymentId = from.paymentId
        )
    }
}
