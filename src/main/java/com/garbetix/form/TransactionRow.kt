/*
 * Immutable list row for one transaction, keyed by rowId and holding its icon URI, date, success
 * flag, status label and amount.
 */
package com.garbetix.form

import android.net.Uri

class TransactionRow(
    val rowId: String,
    override val viewType: Int,
    val content: Data
) : ListItem {

    data class Data(
        val icon: Uri,
        val date: String,
        val success: Boolean,
        val statusLabel: String,
        val amount: String
    )

    override val id: Any
        get() = rowId
}
