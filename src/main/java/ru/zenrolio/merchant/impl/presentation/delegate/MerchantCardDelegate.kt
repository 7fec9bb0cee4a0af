/*
 * Renders MerchantCardRow items as MerchantCardView cards: the adapter selects this delegate by
 * type, createViewHolder builds the view in code, and bindRow fills the binding's text fields,
 * loads the icon with Coil and wires the tap handler.
 */
package ru.zenrolio.merchant.impl.presentation.delegate

import coil.load
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewMerchantCardBinding
import ru.zenrolio.ui.views.items.MerchantCardView

class MerchantCardDelegate : DelegateBaseAdapter.DelegateVH<MerchantCardRow, MerchantCardDelegate.VH>() {

    override fun isForItem(row: Any): Boolean {
        return row is MerchantCardRow
    }

    override fun bindRow(holder: VH, row: MerchantCardRow) {
        val data = row.data
        with(holder.binding) {
            title.text = data.title
            // footerCard is shown as the subtitle and typeShop in the amount field.
            subtitle.text = data.footerCard
            amount.text = data.typeShop
            icon.load(data.icon)
        }
        (holder.binding.root as MerchantCardView).apply {
            // The lambda reads the callback when tapped, so a row with a null itemClickedCallback
            // or a null inner callback does nothing.
            merchantClicked = { data.itemClickedCallback?.callback?.invoke() }
            background = ContextCompat.getDrawable(holder.rootView.context, 2131231495)
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(MerchantCardView(parent.context))
    }

    inner class VH(view: MerchantCardView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewMerchantCardBinding by viewBinding(ViewMerchantCardBinding::bind)
    }
}
