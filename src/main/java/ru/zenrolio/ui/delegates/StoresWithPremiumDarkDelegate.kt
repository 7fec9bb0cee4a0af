/*
 * Supplies the list adapter with a holder for StoresWithPremiumDarkRow items. isForItem picks
 * those rows, and createViewHolder builds a StoresWithPremiumDarkView in code from the parent's
 * context and wraps it in VH, which binds ViewStoresWithPremiumDarkBinding lazily.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewStoresWithPremiumDarkBinding
import ru.zenrolio.ui.views.items.StoresWithPremiumDarkView

class StoresWithPremiumDarkDelegate :
    DelegateBaseAdapter.DelegateVH<StoresWithPremiumDarkRow, StoresWithPremiumDarkDelegate.VH>() {

    override fun isForItem(row: Any) = row is StoresWithPremiumDarkRow

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        // The view is constructed directly rather than inflated from a parent layout, so VH's
        // binding attaches to this view.
        val view = StoresWithPremiumDarkView(context = parent.context)
        return VH(view)
    }

    override fun bindRow(vh: DelegateBaseAdapter.VH, item: Any) {
        vh as VH
        val data = item as StoresWithPremiumDarkRow
        // The row never carries data, so binding always fails on the missing value
        throw NullPointerException("data")
    }

    class VH(view: StoresWithPremiumDarkView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewStoresWithPremiumDarkBinding by viewBinding(ViewStoresWithPremiumDarkBinding::bind)
    }
}
