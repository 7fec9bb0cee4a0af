/*
 * Flattens an OrderModel into an OrderDb row for Room. Filter, status and type are stored as their
 * string values, and the nested transactions and amount are spread across separate columns.
 */
package ru.zenrolio.orders.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.orders.impl.data.local.model.OrderDb
import ru.zenrolio.orders.model.OrderModel

class OrderModelToDbMapper : BaseMapper<OrderModel, OrderDb> {
    /**
     * When transactions or amount is null, all of its columns are written as null, which
     * OrderDbToModelMapper reads back as null.
     */
    override fun transform(from: OrderModel) = OrderDb(
        id = from.id,
        orderId = from.orderId,
        filter = from.filter.filterOrder,
        status = from.status.statusOrder,
        typeOrderName = from.orderOnlineType.typeOrder,
        date = from.date,
        shopTitle = from.shopTittle,
        isOverDue = from.isOverDue,
        hasRefunds = from.hasRefunds,
        transactionsTotal = from.transactions?.total,
        transactionsCompleted = from.transactions?.completed,
        transactionsNextDate = from.transactions?.nextDate,
        amountTotal = from.amount?.total,
        amountPaid = from.amount?.paid,
        amountRemaining = from.amount?.remaining
    )
}
