/*
 * Renders a PaymentsScanQrToPayRow in a delegate-based list. isForItem matches the row by type,
 * createViewHolder makes a new PaymentsScanQrToPayView, and bindRow fills the view's Data with the
 * title, text and button text, then routes the scan click to the row's callback.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPaymentsScanQrToPayBinding
import ru.zenrolio.ui.views.items.PaymentsScanQrToPayView

internal class PaymentsScanQrToPayDelegate :
    DelegateBaseAdapter.DelegateVH<PaymentsScanQrToPayRow, PaymentsScanQrToPayDelegate.VH>() {

    override fun isForItem(row: Any): Boolean = row is PaymentsScanQrToPayRow

    override fun createViewHolder(parent: ViewGroup): VH =
        VH(PaymentsScanQrToPayView(parent.context))

    override fun bindRow(holder: VH, row: PaymentsScanQrToPayRow) {
        // Преобразуем RowData к Data из ui. Здесь используем имена полей из Data
        val rowData = row.data

        val view: PaymentsScanQrToPayView = holder.binding.root as PaymentsScanQrToPayView
        view.setData(
            PaymentsScanQrToPayView.Data(
                title = rowData.title,
                text = rowData.text,
                buttonText = rowData.buttonText
            )
        )
        // The listener is reassigned on each bind, so a recycled view calls only the current row's
        // callback. If the callback or its inner lambda is null, a tap does nothing.
        view.onQrScanClicked = {
            rowData.scanQrClickedCallback?.callback?.invoke()
        }
    }

    class VH(view: PaymentsScanQrToPayView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewPaymentsScanQrToPayBinding::bind)
    }

}
