/*
 * Converts a schedule payment DTO into its model, narrowing the id and refund to Int and the
 * amount to Float.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scan.api.SchedulePaymentModel
import ru.zenrolio.scan.impl.data.retrofit.model.SchedulePaymentResponseDto

class SchedulePaymentDtoToModelMapper : BaseMapper<SchedulePaymentResponseDto, SchedulePaymentModel> {

    override fun transform(from: SchedulePaymentResponseDto): SchedulePaymentModel {
        return SchedulePaymentModel(
            id = from.id.toInt(),
            status = from.status,
            refund = from.refund?.toInt(),
            date = from.date,
            amount = from.amount.toFloat(),
            panCardNumber = from.panCardNumber
        )
    }
}
