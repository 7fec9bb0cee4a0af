/*
 * Binds ShopsOnlineSelectorRow items to a ShopsOnlineSelectorView in a delegate-based list
 * adapter, creating the view in code and matching rows by type.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewShopsOnlineSelectorBinding
import ru.zenrolio.ui.views.ShopsOnlineSelectorView

class ShopsOnlineSelectorDelegate : DelegateBaseAdapter.DelegateVH<ShopsOnlineSelectorRow, ShopsOnlineSelectorDelegate.VH>() {


    override fun bindRow(holder: VH, row: ShopsOnlineSelectorRow) {

        (holder.binding.root as ShopsOnlineSelectorView).apply {
            // Null texts become empty strings and a missing default tab becomes ONLINE, so the
            // view gets non-null values for these; the tab callback is passed through as is,
            // possibly null.
            setData(
                ShopsOnlineSelectorView.Data(
                    textOffline = row.data.textOffline.orEmpty(),
                    textOnline = row.data.textOnline.orEmpty(),
                    defaultSelectedTab = row.data.defaultSelectedTab ?: ShopsOnlineSelectorView.Tab.ONLINE,
                    tabSelectedClickedCallback = row.data.tabSelectedClickedCallback,
                )
            )

        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(ShopsOnlineSelectorView(parent.context))
    }

    class VH(view: ShopsOnlineSelectorView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewShopsOnlineSelectorBinding by viewBinding(ViewShopsOnlineSelectorBinding::bind)
    }

    /**
     * Matching uses only the runtime type, so any ShopsOnlineSelectorRow goes to this delegate
     * whatever its id.
     */
    override fun isForItem(row: Any): Boolean = row is ShopsOnlineSelectorRow

}
