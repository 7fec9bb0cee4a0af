/*
 * Converts a PaymentDto to a PaymentModel, with limit as a Double and available as limit minus
 * amountSpent.
 */
package ru.zenrolio.auth.impl.data.mapper

import ru.zenrolio.auth.impl.data.retrofit.model.PaymentDto
import ru.zenrolio.auth.impl.domain.model.PaymentModel
import ru.zenrolio.mapper.core.BaseMapper

class PaymentDtoToModelMapper : BaseMapper<PaymentDto, PaymentModel> {
    override fun transform(from: PaymentDto): PaymentModel {
        // Example: limit 5000 and amountSpent 1200 give available 3800.0. If either value is null,
        // available is null.
        return PaymentModel(
            limit = from.limit?.toDouble(),
            available = from.limit?.toDouble()?.let { limit -> from.amountSpent?.toDouble()?.let { limit - it } }
        )
    }
}
