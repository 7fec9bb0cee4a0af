/*
 * Function object that builds an AsyncListDiffer for a ListAdapter, reporting diff results to that
 * adapter through AdapterListUpdateCallback and comparing items with the given callback.
 * ListAdapter passes it to lazy, so it runs on the first access to the differ.
 */
package ru.zenrolio.list.core.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

internal class ListAdapterAsyncListDiffer2<T, VH : RecyclerView.ViewHolder>(
    private val adapter: ListAdapter<T, VH>,
    private val diffCallback: DiffUtil.ItemCallback<T>
) : Function0<AsyncListDiffer<T>> {
    override fun invoke(): AsyncListDiffer<T> {
        return AsyncListDiffer<T>(
            AdapterListUpdateCallback(adapter),
            AsyncDifferConfig.Builder<T>(diffCallback).build()
        )
    }
}
