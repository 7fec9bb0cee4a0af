/*
 * Gson model of one order's full details: the same header fields as OrdersResponseDto plus refunds
 * and the payment schedule, with the nested transactions, amount and refunds objects parsed by
 * their own models.
 */
package ru.zenrolio.orders.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class OrderDetailsResponseDto(
    @SerializedName("id") val id: String,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("status") val status: String,
    @SerializedName("type") val type: String,
    @SerializedName("date") val date: String,
    @SerializedName("shop_title") val shopTitle: String,
    @SerializedName("is_overdue") val isOverDue: Boolean,
    @SerializedName("has_refunds") val hasRefunds: Boolean,
    @SerializedName("transactions") val transactions: TransactionOrdersResponseDto?,
    @SerializedName("amount") val amount: AmountOrdersResponseDto?,
    @SerializedName("refunds") val refunds: RefundsOrdersResponseDto?,
    @SerializedName("schedule") val schedule: List<ScheduleOrdersResponseDto>
)
