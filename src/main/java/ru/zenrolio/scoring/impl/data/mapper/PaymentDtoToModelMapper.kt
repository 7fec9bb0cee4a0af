/*
 * Converts the payment limit and amount spent to Float; the scoring status mapper applies it to
 * the nested payment.
 */
package ru.zenrolio.scoring.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scoring.impl.data.repository.model.PaymentModel
import ru.zenrolio.scoring.impl.data.retrofit.model.PaymentDto

class PaymentDtoToModelMapper : BaseMapper<PaymentDto, PaymentModel> {
    override fun transform(from: PaymentDto) = from.toPaymentModel()
}

/**
 * Null fields stay null.
 */
private fun PaymentDto.toPaymentModel() = PaymentModel(
    limit = limit?.toFloat(),
    amountSpent = amountSpent?.toFloat(),
)
