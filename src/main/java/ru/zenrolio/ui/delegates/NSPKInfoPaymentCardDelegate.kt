/*
 * Shows an NSPKInfoPaymentRow in an NSPKInfoPaymentCardView that is created in code.
 * createViewHolder wraps a new view in VH. bindRow casts the holder and the row, pushes the
 * payment fields into the view's Data, and then applies the row's four margins to the same view.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.NspkInfoPaymentCardViewBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.layouts.NSPKInfoPaymentCardView

public class NSPKInfoPaymentCardDelegate :
    DelegateBaseAdapter.DelegateVH<NSPKInfoPaymentRow, NSPKInfoPaymentCardDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is NSPKInfoPaymentRow
    }

    /**
     * The casts throw ClassCastException for any other holder or row type, and isForItem accepts
     * only NSPKInfoPaymentRow.
     */
    override fun bindRow(holder: DelegateBaseAdapter.VH, item: Any) {
        holder as VH
        item as NSPKInfoPaymentRow
        val data = item.data
        (holder.binding.root as NSPKInfoPaymentCardView).apply {
            setData(
                NSPKInfoPaymentCardView.Data(
                    backgroundResource = data.backgroundResource,
                    tspNameShop = data.tspNameShop,
                    iconUrlSbp = data.iconUrlSbp,
                    titlePurpose = data.titlePurpose,
                    purposePayment = data.purposePayment,
                    titleBankRecipient = data.titleBankRecipient,
                    bankRecipient = data.bankRecipient,
                    titleAmount = data.titleAmount,
                    amount = data.amount,
                    iconBankUrl = data.iconBankUrl
                )
            )
            // The margins are set in every bind together with the content, so the view's margins
            // come from this row's data.
            setMargins(
                top = data.marginTopInPx,
                start = data.marginStartInPx,
                end = data.marginEndInPx,
                bottom = data.marginBottomInPx,
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        return VH(NSPKInfoPaymentCardView(parent.context))
    }

    public class VH(rootVew : NSPKInfoPaymentCardView) : DelegateBaseAdapter.VH(rootVew) {
        /**
         * The binding's root must be the NSPKInfoPaymentCardView passed to the constructor,
         * because bindRow casts it back to that type.
         */
        val binding by viewBinding(NspkInfoPaymentCardViewBinding::bind)
    }
}
