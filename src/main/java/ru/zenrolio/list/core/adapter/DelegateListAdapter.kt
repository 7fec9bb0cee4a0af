/*
 * Delegate adapter backed by an AsyncListDiffer. submitList diffs the new list against the current
 * one using the given item callback, and AdapterListUpdateCallback reports the resulting changes
 * to this adapter. getItem and getItemCount read the differ's current list.
 */
package ru.zenrolio.list.core.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

@Suppress("UNCHECKED_CAST")
class DelegateListAdapter<out ROW>(
    diffUtilHelper: DiffUtil.ItemCallback<ROW>,
    vararg delegates: DelegateVH<*, *>
) : DelegateBaseAdapter<ROW>(delegates) {

    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(diffUtilHelper as DiffUtil.ItemCallback<Any>).build()
    )

    override fun getItem(position: Int): Any {
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Null clears the list; AsyncListDiffer ignores the same list instance that is already shown,
     * so every change needs a new list.
     */
    fun submitList(list: List<Any>?) {
        differ.submitList(list)
    }

    companion object {
        // The delegates given as one array
        operator fun <ROW> invoke(
            diffUtilHelper: DiffUtil.ItemCallback<ROW>,
            delegates: Array<out DelegateVH<*, *>>
        ): DelegateListAdapter<ROW> = DelegateListAdapter(diffUtilHelper, *delegates)
    }
}
