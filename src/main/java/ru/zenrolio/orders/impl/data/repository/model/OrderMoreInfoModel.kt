/*
 * Holds one order's detailed view from the remote storage: status, type, date, shop, overdue and
 * refund flags, nullable transaction, amount and refund blocks, and a payment schedule list.
 */
package ru.zenrolio.orders.impl.data.repository.model

import ru.zenrolio.orders.model.AmountOrderModel
import ru.zenrolio.orders.model.OrderOnlineType
import ru.zenrolio.orders.model.StatusOrder
import ru.zenrolio.orders.model.TransactionOrderModel

internal data class OrderMoreInfoModel(
    val id: String,
    val orderId: String,
    val status: StatusOrder,
    val typeOrder: OrderOnlineType,
    val date: String,
    val shopTittle: String,
    val isOverDue: Boolean,
    val hasRefunds: Boolean,
    val transactions: TransactionOrderModel?,
    val amount: AmountOrderModel?,
    val refunds: RefundsOrdersModel?,
    val schedule: List<ScheduleOrdersModel>,
)
