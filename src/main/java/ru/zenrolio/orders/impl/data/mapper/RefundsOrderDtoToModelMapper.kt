/*
 * Converts a refunds response DTO into RefundsOrdersModel, turning total and processed into Float.
 * The order details mapper calls it only when refunds are present.
 */
package ru.zenrolio.orders.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.orders.impl.data.repository.model.RefundsOrdersModel
import ru.zenrolio.orders.impl.data.retrofit.model.RefundsOrdersResponseDto

class RefundsOrderDtoToModelMapper : BaseMapper<RefundsOrdersResponseDto, RefundsOrdersModel> {
    override fun transform(from: RefundsOrdersResponseDto) =
        RefundsOrdersModel(
            total = from.total.toFloat(),
            processed = from.processed.toFloat()
        )
}
