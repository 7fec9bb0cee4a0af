package ru.zenrolio.orders.impl.presentation.allorders.model

/**
 * Wraps the single list of items for the orders screen.
 */
data class OrdersScreenData(
    val orders: List<BaseScreenDataType>
)
