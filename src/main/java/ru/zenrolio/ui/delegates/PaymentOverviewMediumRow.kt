/*
 * Defines a list Row with a fixed null id and a fixed hash of 0, plus a Data class of two header
 * and price pairs, offsets and a grey flag.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

class PaymentOverviewMediumRow : Row {

    override val id: Any? = null

    /**
     * The hash is the same for every instance, so it never tells two of these rows apart.
     */
    override val hash: Int get() = 0

    /**
     * Every field has a default, so Data() with no arguments gives null texts, zero offsets and
     * isGrey false.
     */
    data class Data(
        val leftHeader: String? = null,
        val leftPrice: String? = null,
        val rightHeader: String? = null,
        val rightPrice: String? = null,
        val horizontalOffset: Int = 0,
        val verticalOffset: Int = 0,
        val isGrey: Boolean = false,
    ) : RowData()
}
