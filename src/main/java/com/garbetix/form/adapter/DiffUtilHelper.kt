/*
 * Stateless singleton; DiffUtil asks about contents and payloads only for pairs that
 * areItemsTheSame matched.
 */
package com.garbetix.form.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.garbetix.form.ChainLink
import com.garbetix.form.ListItem

/**
 * Diff rules of the form lists: rows are the same item when class, view type and id agree; their
 * contents are the same when the rows are equal; a ChainLink row names its own change payload.
 */
object DiffUtilHelper : DiffUtil.ItemCallback<ListItem>() {

    /**
     * Class is compared as well, so two row kinds sharing a viewType and id still count as
     * different items.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem::class == newItem::class && oldItem.viewType == newItem.viewType && oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem

    /**
     * Non-ChainLink pairs get a null payload, so they are rebound in full.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? =
        if (oldItem is ChainLink && newItem is ChainLink) oldItem.next(newItem) else null
}
