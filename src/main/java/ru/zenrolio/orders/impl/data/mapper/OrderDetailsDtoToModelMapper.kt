/*
 * Maps the order details response DTO into OrderMoreInfoModel, which adds refunds and a payment
 * schedule to the usual order fields. Each nested block is handled by an injected mapper.
 * Transactions, amount and refunds are mapped only when the DTO holds them and stay null
 * otherwise. The schedule list is passed to mapAll.
 */
package ru.zenrolio.orders.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.orders.impl.data.repository.model.OrderMoreInfoModel
import ru.zenrolio.orders.impl.data.retrofit.model.OrderDetailsResponseDto
import ru.zenrolio.orders.model.OrderOnlineType
import ru.zenrolio.orders.model.StatusOrder

internal class OrderDetailsDtoToModelMapper(
    private val transactionsDtoToModelMapper: TransactionsDtoToModelMapper,
    private val amountDtoToModelMapper: AmountDtoToModelMapper,
    private val refundsOrderDtoToModelMapper: RefundsOrderDtoToModelMapper,
    private val scheduleOrderDtoToModelMapper: ScheduleOrderDtoToModelMapper
) : BaseMapper<OrderDetailsResponseDto, OrderMoreInfoModel> {
    /**
     * Status and type strings use the same parse functions as the list mapper, so both views
     * resolve them the same way.
     */
    override fun transform(from: OrderDetailsResponseDto) =
        OrderMoreInfoModel(
            id = from.id,
            orderId = from.orderId,
            status = StatusOrder.parse(from.status),
            typeOrder = OrderOnlineType.parse(from.type),
            date = from.date,
            shopTittle = from.shopTitle,
            isOverDue = from.isOverDue,
            hasRefunds = from.hasRefunds,
            transactions = from.transactions?.let { transactionsDtoToModelMapper.transform(it) },
            amount = from.amount?.let { amountDtoToModelMapper.transform(it) },
            refunds = from.refunds?.let { refundsOrderDtoToModelMapper.transform(it) },
            schedule = scheduleOrderDtoToModelMapper.mapAll(from.schedule)
        )
}
