/*
 * Shows a SettingItemRow as a SettingItemView in the delegate adapter. createViewHolder builds the
 * view in code, VH binds to it, and bindRow hands the text, push state and switch callback to the
 * view.
 */
package ru.zenrolio.more.impl.presentation.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewSettingItemBinding
import ru.zenrolio.ui.views.items.SettingItemView

internal class SettingItemDelegate :
    DelegateBaseAdapter.DelegateVH<SettingItemRow, SettingItemDelegate.VH>() {
    override fun bindRow(holder: VH, row: SettingItemRow) {
        val data = row.data
        (holder.binding.root as SettingItemView).apply {
            // No click listener is set here; the switch callback is passed to the view unchanged.
            render(
                SettingItemView.Data(
                    text = data.text,
                    isPushEnabled = data.isPushEnabled,
                    onSwitchCallback = data.onSwitchChangedCallback
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(SettingItemView(parent.context))
    }

    override fun isForItem(row: Any): Boolean {
        // The adapter uses this type check to route rows to this delegate.
        return row is SettingItemRow
    }

    class VH(view: SettingItemView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewSettingItemBinding by viewBinding(ViewSettingItemBinding::bind)
    }
}
