/*
 * Wraps the list rows that the orders screen renders.
 */
package ru.zenrolio.orders.impl.presentation.allorders.model

import ru.zenrolio.list.core.row.Row

data class OrdersScreenData(
    val orders: List<Row>
)
