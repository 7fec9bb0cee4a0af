/*
 * Rebuilds an OrderModel from a stored OrderDb row, the reverse of the flattening done by
 * OrderModelToDbMapper. The amount and transaction column groups are regrouped into nested models
 * only when their required columns are present. The stored filter, status and type strings are
 * turned back into their typed values.
 */
package ru.zenrolio.orders.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.orders.impl.data.local.model.OrderDb
import ru.zenrolio.orders.model.AmountOrderModel
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderModel
import ru.zenrolio.orders.model.OrderOnlineType
import ru.zenrolio.orders.model.StatusOrder
import ru.zenrolio.orders.model.TransactionOrderModel

class OrderDbToModelMapper : BaseMapper<OrderDb, OrderModel> {
    override fun transform(from: OrderDb) = mapOrder(from)

    companion object {
        fun mapOrder(from: OrderDb): OrderModel {
            // An amount needs all three columns. If total and paid are set but remaining is null,
            // for example, the whole amount becomes null rather than being partly filled.
            val amount = if (from.amountTotal != null && from.amountPaid != null && from.amountRemaining != null) {
                AmountOrderModel(
                    total = from.amountTotal,
                    paid = from.amountPaid,
                    remaining = from.amountRemaining
                )
            } else {
                null
            }

            // Only total and completed decide whether a TransactionOrderModel is built.
            // transactionsNextDate may be null on its own and is passed through as is.
            val transactions =
                if (from.transactionsTotal != null && from.transactionsCompleted != null) {
                    TransactionOrderModel(
                        total = from.transactionsTotal,
                        completed = from.transactionsCompleted,
                        nextDate = from.transactionsNextDate
                    )
                } else {
                    null
                }

            // Anything that is not the active filter is treated as archived
            val filter = if (from.filter == FilterOrder.ACTIVE.filterOrder) {
                FilterOrder.ACTIVE
            } else {
                FilterOrder.ARCHIVED
            }

            // Status and type go through their parse functions, so whatever those do with unknown
            // strings also applies to stored rows.
            return OrderModel(
                id = from.id,
                orderId = from.orderId,
                status = StatusOrder.parse(from.status),
                filter = filter,
                orderOnlineType = OrderOnlineType.parse(from.typeOrderName),
                date = from.date,
                shopTittle = from.shopTitle,
                isOverDue = from.isOverDue,
                hasRefunds = from.hasRefunds,
                transactions = transactions,
                amount = amount
            )
        }
    }
}
