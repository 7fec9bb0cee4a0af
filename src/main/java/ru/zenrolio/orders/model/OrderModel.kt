/*
 * Holds one order for display: its two identifiers, status, active or archived filter, online
 * type, date, shop title, overdue and refunds flags, and optional transaction and amount details.
 */
package ru.zenrolio.orders.model

data class OrderModel(
    val id: String,
    val orderId: String,
    val status: StatusOrder,
    val filter: FilterOrder,
    val orderOnlineType: OrderOnlineType,
    val date: String,
    val shopTittle: String,
    val isOverDue: Boolean,
    val hasRefunds: Boolean,
    val transactions: TransactionOrderModel?,
    val amount: AmountOrderModel?,
) {
    companion object {
        /**
         * Copies every field unchanged except filter, which takes the given value; the result is
         * the same as model.copy(filter = filter).
         */
        internal fun withFilter(model: OrderModel, filter: FilterOrder) = OrderModel(
            model.id,
            model.orderId,
            model.status,
            filter,
            model.orderOnlineType,
            model.date,
            model.shopTittle,
            model.isOverDue,
            model.hasRefunds,
            model.transactions,
            model.amount,
        )
    }
}
