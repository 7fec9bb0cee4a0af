/*
 * Converts a transactions response DTO into TransactionOrderModel, turning total and completed
 * into Int and passing nextDate through unchanged. transform delegates to the companion function,
 * so mapTransactions can also be called without an instance.
 */
package ru.zenrolio.orders.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.orders.impl.data.retrofit.model.TransactionOrdersResponseDto
import ru.zenrolio.orders.model.TransactionOrderModel

class TransactionsDtoToModelMapper : BaseMapper<TransactionOrdersResponseDto, TransactionOrderModel> {
    override fun transform(from: TransactionOrdersResponseDto) = mapTransactions(from)
    companion object {
        fun mapTransactions(from: TransactionOrdersResponseDto) =
            TransactionOrderModel(
                total = from.total.toInt(),
                completed = from.completed.toInt(),
                nextDate = from.nextDate
            )
    }
}
