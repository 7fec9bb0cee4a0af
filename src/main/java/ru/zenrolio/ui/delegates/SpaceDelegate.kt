/*
 * Renders SpaceRow items as SpaceView spacers. It creates the view in code, matches rows by type
 * and, on bind, passes the row's height to the view.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewSpaceBinding
import ru.zenrolio.ui.views.items.SpaceView

class SpaceDelegate : DelegateBaseAdapter.DelegateVH<SpaceRow, SpaceDelegate.VH>() {

    override fun bindRow(holder: VH, row: SpaceRow) {
        // heightSpace is forwarded unchanged; by default it is the dimension resource id
        // R.dimen.size_m, not a pixel count.
        val data = row.data
        (holder.binding.root as SpaceView).setData(
            SpaceView.Data(
                heightSpace = data.heightSpace,
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(SpaceView(parent.context))
    }

    class VH(view: SpaceView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewSpaceBinding by viewBinding(ViewSpaceBinding::bind)
    }

    override fun isForItem(row: Any): Boolean = row is SpaceRow
}
