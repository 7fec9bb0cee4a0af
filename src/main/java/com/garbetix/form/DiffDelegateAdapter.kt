/*
 * Feeds a delegate-based adapter from an AsyncListDiffer. New lists are diffed on a background
 * thread with the given callback, and the resulting insert, remove, move and change notifications
 * go straight to this adapter. Item lookup and item count both read the differ's current list.
 */
package com.garbetix.form

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.DiffUtilHelper

/**
 * Delegate adapter whose items are kept by an [AsyncListDiffer].
 */
@Suppress("UNCHECKED_CAST")
class DiffDelegateAdapter<ROW : Any>(
    diffCallback: DiffUtilHelper,
    vararg delegates: DelegateBaseAdapter.AdapterDelegate<*, *>,
) : DelegateBaseAdapter<ROW>(*(delegates as Array<out DelegateBaseAdapter.AdapterDelegate<ROW, *>>)) {

    /**
     * The cast of the diff callback is unchecked, so it must really compare ROW items; a mismatch
     * shows up only when items are compared.
     */
    val differ: AsyncListDiffer<ROW> = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(diffCallback as DiffUtil.ItemCallback<ROW>).build(),
    )

    init {
        // No callback: the adapter is told of changes through AdapterListUpdateCallback above.
        differ.addListListener(ListChangeListener<ROW>(null))
    }

    /**
     * Until a diff finishes, currentList is still the previous list, so positions here match what
     * the adapter was last told.
     */
    override fun getItem(position: Int): ROW {
        return differ.currentList[position]
    }

    override fun getItemCount(): Int = differ.currentList.size

}
