/*
 * Renders a PaymentsNoLimitGrantedRow in a delegate-based list. isForItem matches the row by type,
 * createViewHolder creates a new PaymentsNoLimitGrantedView, and bindRow copies the row's title
 * and button text into the view's Data.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPaymentsNoLimitGrantedBinding
import ru.zenrolio.ui.views.items.PaymentsNoLimitGrantedView

internal class PaymentsNoLimitGrantedDelegate :
    DelegateBaseAdapter.DelegateVH<PaymentsNoLimitGrantedRow, PaymentsNoLimitGrantedDelegate.VH>() {

    override fun isForItem(row: Any): Boolean = row is PaymentsNoLimitGrantedRow

    override fun createViewHolder(parent: ViewGroup): VH =
        VH(PaymentsNoLimitGrantedView(parent.context))

    override fun bindRow(holder: VH, row: PaymentsNoLimitGrantedRow) {
        // Преобразуем RowData к Data из ui. Здесь используем имена полей из Data
        val rowData = row.data
        (holder.binding.root as PaymentsNoLimitGrantedView).setData(
            PaymentsNoLimitGrantedView.Data(
                title = rowData.title,
                buttonText = rowData.buttonText,
            )
        )
    }

    /**
     * bindRow casts binding.root to PaymentsNoLimitGrantedView, so the binding's root must be the
     * view instance handed to this holder.
     */
    class VH(view: PaymentsNoLimitGrantedView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewPaymentsNoLimitGrantedBinding::bind)
    }

}
