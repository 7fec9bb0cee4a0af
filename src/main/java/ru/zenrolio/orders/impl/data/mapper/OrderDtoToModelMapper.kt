/*
 * Maps one order from the list response DTO into an OrderModel. The nested transactions and amount
 * are handed to the injected mappers only when the DTO holds them.
 */
package ru.zenrolio.orders.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.orders.impl.data.retrofit.model.OrdersResponseDto
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderModel
import ru.zenrolio.orders.model.OrderOnlineType
import ru.zenrolio.orders.model.StatusOrder

internal class OrderDtoToModelMapper(
    private val transactionsDtoToModelMapper: TransactionsDtoToModelMapper,
    private val amountDtoToModelMapper: AmountDtoToModelMapper
) : BaseMapper<OrdersResponseDto, OrderModel> {
    /**
     * Every order mapped here gets the ACTIVE filter whatever the DTO contains. Once saved through
     * OrderModelToDbMapper and read back, it therefore stays ACTIVE.
     */
    override fun transform(from: OrdersResponseDto) =
        OrderModel(
            id = from.id,
            orderId = from.orderId,
            status = StatusOrder.parse(from.status),
            filter = FilterOrder.ACTIVE,
            orderOnlineType = OrderOnlineType.parse(from.type),
            date = from.date,
            shopTittle = from.shopTitle,
            isOverDue = from.isOverDue,
            hasRefunds = from.hasRefunds,
            transactions = from.transactions?.let { transactionsDtoToModelMapper.transform(it) },
            amount = from.amount?.let { amountDtoToModelMapper.transform(it) }
        )
}
