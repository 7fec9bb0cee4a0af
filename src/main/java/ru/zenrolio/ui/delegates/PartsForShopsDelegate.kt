/*
 * Binds PartsForShopsRow items to a PartsForShopsView inside the delegate adapter. isForItem
 * accepts only those rows, and createViewHolder builds the view in code. bindRow copies the title,
 * descriptions, icon and three margins into the view's Data and attaches the row's click callback.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPartsForShopsBinding
import ru.zenrolio.ui.views.items.PartsForShopsView

class PartsForShopsDelegate : DelegateBaseAdapter.DelegateVH<PartsForShopsRow, PartsForShopsDelegate.VH>() {

    override fun bindRow(vh: DelegateBaseAdapter.VH, row: Any) {
        // These casts rely on the adapter pairing this delegate's holders with rows accepted by
        // isForItem. A mismatch throws ClassCastException.
        val holder = vh as VH
        val row = row as PartsForShopsRow
        val item = row.data

        (holder.binding.root as PartsForShopsView).apply {
            // the view applies the margins itself
            setData(
                PartsForShopsView.Data(
                    title = item.title,
                    descriptions = item.descriptions,
                    icon = item.icon,
                    topMargin = item.topMargin,
                    bottomMargin = item.bottomMargin,
                    horizontalMargin = item.horizontalMargin
                )
            )
            // A null onClickCallback or a null callback leaves a listener attached that does
            // nothing.
            setOnClickListener { item.onClickCallback?.callback?.invoke() }
        }

    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        return VH(PartsForShopsView(parent.context))
    }

    override fun isForItem(row: Any): Boolean {
        return row is PartsForShopsRow
    }

    class VH(view: PartsForShopsView) : DelegateBaseAdapter.VH(view) {
        /**
         * The binding wraps the holder's view, so its root is the PartsForShopsView that bindRow
         * casts to.
         */
        val binding: ViewPartsForShopsBinding by viewBinding(ViewPartsForShopsBinding::bind)
    }
}
