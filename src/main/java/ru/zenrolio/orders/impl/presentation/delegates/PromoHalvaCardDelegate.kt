/*
 * Supplies PromoHalvaCardRow items to the adapter. The delegate builds a PromoHalvaCardView in
 * code, and VH exposes it through a ViewPromoHalvaCardBinding bound to that same view.
 */
package ru.zenrolio.orders.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPromoHalvaCardBinding
import ru.zenrolio.ui.views.layouts.PromoHalvaCardView

internal class PromoHalvaCardDelegate : DelegateBaseAdapter.DelegateVH<PromoHalvaCardRow, PromoHalvaCardDelegate.VH>() {

    override fun isForItem(row: Any): Boolean = row is PromoHalvaCardRow

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(PromoHalvaCardView(parent.context))
    }

    override fun bindRow(holder: VH, row: PromoHalvaCardRow) {
        // The binding root is the custom promo view itself
        val view = holder.binding.root as PromoHalvaCardView
    }

    /**
     * This VH is not inner, unlike CardOrderDelegate.VH, so it keeps no reference to its delegate
     * instance.
     */
    class VH(view: PromoHalvaCardView) : DelegateBaseAdapter.VH(view) {

        val bindingDelegate = viewBinding(ViewPromoHalvaCardBinding::bind)
        val binding: ViewPromoHalvaCardBinding by bindingDelegate

    }
}
