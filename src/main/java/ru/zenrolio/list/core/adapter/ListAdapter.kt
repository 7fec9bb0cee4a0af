package ru.zenrolio.list.core.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base type for adapters paired with ListAdapterAsyncListDiffer2.
 */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    // One differ per adapter, created on first use; subclasses submit and read their items
    // through it
    protected val differ: AsyncListDiffer<T> by lazy(ListAdapterAsyncListDiffer2(this, diffCallback))

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

}
