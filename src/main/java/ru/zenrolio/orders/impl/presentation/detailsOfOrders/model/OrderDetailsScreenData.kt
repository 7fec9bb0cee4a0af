package ru.zenrolio.orders.impl.presentation.detailsOfOrders.model

import ru.zenrolio.orders.model.StatusOrder

/**
 * Дата класс для работы с данными на экране деталей заказа
 */
data class OrderDetailsScreenData(
    val shopTitle: String,
    val dateOfOrder: String,
    val idOrder: String,
    val status: StatusOrder,
    val typeOfShop: String,
    val amountPartOfPayment: Int,
    val resultSum: String?,
    val currentSum: String?,
    val needPaySum: String?,
    val row: List<*>
)
