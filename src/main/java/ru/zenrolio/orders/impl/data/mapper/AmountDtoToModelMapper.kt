/*
 * Converts an amount response DTO into an AmountOrderModel by turning total, paid and remaining
 * into Float. transform delegates to the companion function, so mapAmount can also be called
 * without an instance.
 */
package ru.zenrolio.orders.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.orders.impl.data.retrofit.model.AmountOrdersResponseDto
import ru.zenrolio.orders.model.AmountOrderModel

class AmountDtoToModelMapper : BaseMapper<AmountOrdersResponseDto, AmountOrderModel> {
    override fun transform(from: AmountOrdersResponseDto) = mapAmount(from)
    companion object{
        fun mapAmount(from: AmountOrdersResponseDto) =
            AmountOrderModel(
                total = from.total.toFloat(),
                paid = from.paid.toFloat(),
                remaining = from.remaining.toFloat()
            )
    }
}
