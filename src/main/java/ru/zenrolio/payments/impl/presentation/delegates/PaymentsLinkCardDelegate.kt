/*
 * Renders a PaymentsLinkCardRow in a delegate-based list. isForItem claims the row by type,
 * createViewHolder builds a new PaymentsLinkCardView, and bindRow copies the title, description
 * and button text into the view's Data and wires the click.
 */
package ru.zenrolio.payments.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPaymentsLinkCardBinding
import ru.zenrolio.ui.views.items.PaymentsLinkCardView

internal class PaymentsLinkCardDelegate :
    DelegateBaseAdapter.DelegateVH<PaymentsLinkCardRow, PaymentsLinkCardDelegate.VH>() {

    override fun isForItem(row: Any): Boolean = row is PaymentsLinkCardRow

    override fun createViewHolder(parent: ViewGroup): VH =
        VH(PaymentsLinkCardView(parent.context))

    /**
     * The click listener is replaced on every bind, so a recycled holder fires only the callback
     * of the row it last showed. A null callback, or a null lambda inside it, makes the click do
     * nothing.
     */
    override fun bindRow(holder: VH, row: PaymentsLinkCardRow) {
        // Преобразуем RowData к Data из ui. Здесь используем имена полей из Data
        val rowData = row.data
        (holder.binding.root as PaymentsLinkCardView).setData(
            PaymentsLinkCardView.Data(
                title = rowData.title,
                description = rowData.description,
                buttonText = rowData.buttonText,
            )
        )
        (holder.binding.root as PaymentsLinkCardView).onLinkCardClicked = {
            rowData.linkCardClickedCallback?.callback?.invoke()
        }
    }

    class VH(view: PaymentsLinkCardView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewPaymentsLinkCardBinding::bind)
    }

}
