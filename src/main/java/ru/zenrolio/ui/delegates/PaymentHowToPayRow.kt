/*
 * Wraps how-to-pay Data as a list Row whose hash is given from outside. Data.createRow fills that
 * hash with the data class hashCode, so rows built from equal Data carry equal hashes.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class PaymentHowToPayRow(
    id: String?,
    private val hashcode: Int,
    val data: Data
) : Row {

    override val id: Any? = id

    /**
     * Returns the stored value and does not recompute it from data.
     */
    override val hash: Int get() = hashcode

    data class Data(
        val horizontalOffset: Int? = null,
        val items: List<Any>,
        val selectedTipListener: RowCallback<*>? = null,
        val isPaymentScreen: Boolean,
        val marginTopInPx: Int? = null,
        val marginBottomInPx: Int? = null,
        val marginStartInPx: Int? = null,
        val marginEndInPx: Int? = null
    ) : RowData() {
        /**
         * hashCode covers every constructor property, including items and selectedTipListener. A
         * change in any of them usually gives the new row a different hash.
         */
        fun createRow(id: String?) = PaymentHowToPayRow(
            id = id,
            hashcode = hashCode(),
            data = this
        )
    }
}
