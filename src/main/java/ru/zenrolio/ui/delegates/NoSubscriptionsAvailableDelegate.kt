/*
 * Renders an AvailableSubscriptionsRow as a NoSubscriptionsAvailableView card in a delegate-based
 * list adapter. isForItem picks this delegate by row type, and createViewHolder builds the view in
 * code. On every bind, bindRow copies the row's Data into the view, then sets padding, a click
 * handler and a rounded card background.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewNoSubscriptionsAvailableBinding
import ru.zenrolio.ui.extensions.setPaddings
import ru.zenrolio.ui.views.items.NoSubscriptionsAvailableView

class NoSubscriptionsAvailableDelegate : DelegateBaseAdapter.DelegateVH<AvailableSubscriptionsRow, NoSubscriptionsAvailableDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH =
        VH(view = NoSubscriptionsAvailableView(parent.context))

    override fun isForItem(row: Any): Boolean = row is AvailableSubscriptionsRow

    /**
     * Each step casts the binding root with as?, so if the root is any other view type, that step
     * does nothing instead of throwing.
     */
    override fun bindRow(holder: VH, row: AvailableSubscriptionsRow) {
        val data = row.data
        (holder.binding.root as? NoSubscriptionsAvailableView)?.setData(
            data = NoSubscriptionsAvailableView.Data(
                text = data.text,
                styleResId = data.styleResId,
                marginHorizontal = data.marginHorizontal,
                marginVertical = data.marginVertical
            )
        )

        // Horizontal offset goes to start and end, vertical offset to top and bottom.
        (holder.binding.root as? NoSubscriptionsAvailableView)?.setPaddings(
            data.horizontalOffset,
            data.verticalOffset,
            data.horizontalOffset,
            data.verticalOffset
        )

        (holder.binding.root as? NoSubscriptionsAvailableView)?.setOnClickListener {
            (data.onClickCallback?.callback as (() -> Unit)?)?.invoke()
        }

        (holder.binding.root as? NoSubscriptionsAvailableView)?.background = ContextCompat.getDrawable(
            holder.rootView.context, R.drawable.card_rounded_bg
        )
    }


    class VH(
        view: NoSubscriptionsAvailableView
    ) : DelegateBaseAdapter.VH(view) {

        val binding: ViewNoSubscriptionsAvailableBinding by viewBinding(ViewNoSubscriptionsAvailableBinding::bind)
    }
}
