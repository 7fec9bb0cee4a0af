/*
 * Carries the title, the button text and an optional callback for the no-limit item. Every
 * instance reports a null id and a hash of 0, whatever its data.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

internal class PaymentsNoLimitGrantedRow(val data: Data) : Row {

    override val id: Any? get() = null
    override val hash: Int get() = 0

    data class Data(
        val title: String,
        val buttonText: String,
        val initiateLimitClickedCallback: RowCallback<() -> Unit>?
    ) : RowData()
}
