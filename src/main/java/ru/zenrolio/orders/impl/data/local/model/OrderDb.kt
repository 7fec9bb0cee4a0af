/*
 * Room entity for one row of the orders table, keyed by id, holding the order's plain fields as
 * strings and flags.
 */
package ru.zenrolio.orders.impl.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The optional transaction and amount groups are flattened into nullable columns rather than
 * nested objects.
 */
@Entity(tableName = "orders")
data class OrderDb(
    @PrimaryKey
    val id: String,
    val orderId: String,
    val filter: String,
    val status: String,
    val typeOrderName: String,
    val date: String,
    val shopTitle: String,
    val isOverDue: Boolean,
    val hasRefunds: Boolean,
    val transactionsTotal: Int?,
    val transactionsCompleted: Int?,
    val transactionsNextDate: String?,
    val amountTotal: Float?,
    val amountPaid: Float?,
    val amountRemaining: Float?
)
