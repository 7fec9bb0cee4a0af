/*
 * Holds the content and optional scan callback for the QR block. The id is always "qr_block" and
 * the hash is viewType, so changing only the text leaves the hash the same.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

internal class PaymentsScanQrToPayRow(val viewType: Int, val data: Data) : Row {

    override val id: Any? get() = "qr_block"
    override val hash: Int get() = viewType

    data class Data(
        val title: String,
        val text: String,
        val buttonText: String,
        val scanQrClickedCallback: RowCallback<() -> Unit>?
    ) : RowData()
}
