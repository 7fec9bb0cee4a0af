/*
 * Base RecyclerView adapter that routes each item to one delegate from a fixed array. An item's
 * view type is the index of the first delegate whose isForItem accepts it. onCreateViewHolder
 * turns that index back into the delegate that creates the holder, and binding looks the delegate
 * up again by item. Subclasses supply getItem and the item count; delegate order matters because
 * the first match wins.
 */
package ru.zenrolio.list.core.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zenrolio.list.core.row.Row

abstract class DelegateBaseAdapter<out ROW>(
    vhs: Array<out DelegateVH<*, *>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val delegatesManager = DelegatesManager<ROW>(vhs)

    abstract fun getItem(position: Int): Any

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getViewType(getItem(position))
    }

    class DelegatesManager<out ROW>(
        vhs: Array<out DelegateVH<*, *>>
    ) {
        private val delegates: ArrayList<DelegateVH<*, *>> = ArrayList()

        init {
            vhs.forEach { delegateVH -> delegates.add(delegateVH) }
        }

        /**
         * Example: with delegates [A, B] and a row that only B accepts, the view type is 1; a row
         * that no delegate accepts throws NoSuchElementException.
         */
        fun getViewType(row: Any): Int {
            return delegates.indexOfFirst { it.isForItem(row) }.takeIf { it != -1 }
                ?: throw NoSuchElementException("Delegates Manager: Fail to get ViewType for item: $row")
        }

        /**
         * viewType has to be an index returned by getViewType; any other value throws
         * IllegalArgumentException.
         */
        fun createViewHolder(parent: ViewGroup, viewType: Int): VH {
            val viewHolder = delegates.getOrNull(viewType)?.createViewHolder(parent)
            return viewHolder ?: throw IllegalArgumentException("Delegates Manager: Fail to create VH for viewType: $viewType")
        }

        /**
         * Payloads are ignored, so a partial bind rebinds the whole row; a row with no matching
         * delegate is left unbound.
         */
        fun bindItem(holder: VH, row: Any, payloads: List<Any>?) {
            delegates.find { it.isForItem(row) }?.bindRow(holder, row)
        }
    }

    /**
     * One delegate per row type: isForItem selects it, createViewHolder builds its holder, and
     * binding passes through the bindRow overloads down to onBindRow.
     */
    abstract class DelegateVH<ROW : Row, H : VH> {
        /**
         * Check if this dlg responsible for this item type
         */
        abstract fun isForItem(row: Any): Boolean

        /**
         * Create ViewHolder for this type
         */
        abstract fun createViewHolder(parent: ViewGroup): VH

        /**
         * Bind ViewHolder to the item row
         */
        @Suppress("UNCHECKED_CAST")
        open fun bindRow(holder: VH, row: Any) {
            // The casts are unchecked, so this works only if isForItem accepts just rows of type
            // ROW and createViewHolder returns an H.
            bindRow(holder as H, row as ROW)
        }

        /**
         * Binds the row of this delegate's own type
         */
        open fun bindRow(holder: H, row: ROW) {
            onBindRow(holder, row)
        }

        /**
         * Do not override it if you overrode [bindRow] method
         *
         * Binds ViewHolder to the item row
         */
        open fun onBindRow(holder: H, row: ROW) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        delegatesManager.bindItem(holder as VH, getItem(position), null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): RecyclerView.ViewHolder {
        return delegatesManager.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int, payloads: MutableList<kotlin.Any>) {
        delegatesManager.bindItem(holder as VH, getItem(position), payloads)
    }

    open class VH(open val rootView: View) : RecyclerView.ViewHolder(rootView)


}
