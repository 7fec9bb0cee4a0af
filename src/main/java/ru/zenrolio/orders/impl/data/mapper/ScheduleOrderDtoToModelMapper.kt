/*
 * Maps one payment schedule entry from the response DTO into ScheduleOrdersModel. It matches the
 * status against the StatusTypePayment values and converts id, amount and the optional refund to
 * numeric types.
 */
package ru.zenrolio.orders.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.orders.impl.data.repository.model.ScheduleOrdersModel
import ru.zenrolio.orders.impl.data.repository.model.StatusTypePayment
import ru.zenrolio.orders.impl.data.retrofit.model.ScheduleOrdersResponseDto

class ScheduleOrderDtoToModelMapper : BaseMapper<ScheduleOrdersResponseDto, ScheduleOrdersModel> {
    override fun transform(from: ScheduleOrdersResponseDto): ScheduleOrdersModel {
        // Unrecognised statuses fall back to FAILED
        val status = when (from.status) {
            StatusTypePayment.PAID.scheduleStatus -> StatusTypePayment.PAID
            StatusTypePayment.PLANNED.scheduleStatus -> StatusTypePayment.PLANNED
            StatusTypePayment.CANCELLED.scheduleStatus -> StatusTypePayment.CANCELLED
            else -> StatusTypePayment.FAILED
        }
        // refund stays null when the DTO has none, while id and amount are always converted.
        return ScheduleOrdersModel(
            id = from.id.toInt(),
            status = status,
            date = from.date,
            amount = from.amount.toFloat(),
            refund = from.refund?.toFloat(),
            panCardNumber = from.panCardNumber
        )
    }
}
