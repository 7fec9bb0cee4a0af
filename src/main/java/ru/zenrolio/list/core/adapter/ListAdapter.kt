package ru.zenrolio.list.core.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Base type for adapters paired with ListAdapterAsyncListDiffer2.
 */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    override fun getItemCount(): Int {
        TODO()
    }

}
