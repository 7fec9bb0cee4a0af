/*
 * Maps a payment DTO to the public payment model through a private companion helper. Limit and
 * amount spent are converted to Double with nulls kept as null, and the card number is copied
 * unchanged.
 */
package ru.zenrolio.payments.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.payments.api.model.business.PaymentModel
import ru.zenrolio.payments.impl.model.dto.PaymentDto

internal class PaymentDtoToModelMapper : BaseMapper<PaymentDto, PaymentModel> {

    private companion object {
        private fun toModel(from: PaymentDto) = PaymentModel(
            limit = from.limit?.toDouble(),
            amountSpent = from.amountSpent?.toDouble(),
            panCardNumber = from.panCardNumber
        )
    }

    override fun transform(from: PaymentDto): PaymentModel = toModel(from)

}
