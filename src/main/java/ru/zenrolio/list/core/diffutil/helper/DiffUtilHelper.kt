/*
 * Adapts two row-comparison predicates to DiffUtil's item callback, so a list adapter can tell
 * which rows are the same item, which changed, and what payload to pass for a change. The
 * companion's DEFAULT compares Row objects by runtime class plus id and by hash, and newInstance
 * builds the same kind of helper from id and hash extractors.
 */
package ru.zenrolio.list.core.diffutil.helper

import androidx.recyclerview.widget.DiffUtil
import ru.zenrolio.list.core.row.PayloadRow
import ru.zenrolio.list.core.row.Row

class DiffUtilHelper< ROW>(
    val comparatorId: (ROW, ROW) -> Boolean,
    val comparatorHash: (ROW, ROW) -> Boolean
) : DiffUtil.ItemCallback<ROW>() {

    override fun areItemsTheSame(oldItem: ROW & Any, newItem: ROW & Any): Boolean {
        return comparatorId(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: ROW & Any, newItem: ROW & Any): Boolean {
        return comparatorHash(oldItem, newItem)
    }

    /**
     * Returns the old row's payload only when both rows are PayloadRow; otherwise it returns null,
     * which makes the adapter rebind the whole row.
     */
    override fun getChangePayload(oldItem: ROW & Any, newItem: ROW & Any): Any? {
        return if (oldItem is PayloadRow && newItem is PayloadRow) {
            return oldItem.payload
        } else {
            null
        }
    }


    companion object {
        // The one shared helper that adapters use by default
        val defaultInstance: DiffUtilHelper<Row> get() = DEFAULT

        val global: DiffUtilHelper<Row> get() = DEFAULT

        val DEFAULT = DiffUtilHelper<Row>(
            comparatorId = { oldItem, newItem -> oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id },
            comparatorHash = { oldItem, newItem -> oldItem.hash == newItem.hash }
        )

        fun <ROW : Any> newInstance(id: (ROW) -> Any, hashCode: (ROW) -> Int): DiffUtilHelper<ROW> =
            DiffUtilHelper(
                comparatorId = { oldItem, newItem -> id(oldItem) == id(newItem) },
                comparatorHash = { oldItem, newItem -> hashCode(oldItem) == hashCode(newItem) }
            )
    }

}
