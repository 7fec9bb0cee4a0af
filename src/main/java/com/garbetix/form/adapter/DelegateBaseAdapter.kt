/*
 * Routes each RecyclerView row to the first delegate whose matches accepts it, and uses that
 * delegate's list index as the view type, so creating and binding holders both go through the same
 * ordered delegate list. Holders send events to a handler that the manager installs when a holder
 * is created and again on every bind. The adapter's submitEvent turns each event into a listener
 * call with the row's current position and item.
 */
package com.garbetix.form.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class DelegateBaseAdapter<ROW : Any>(
    vararg delegates: AdapterDelegate<ROW, *>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives every event that submitEvent forwards; while this is null, events are dropped.
     */
    open var eventListener: EventListener2<@UnsafeVariance ROW>? = null

    /**
     * Built during construction with submitEvent as its handler, so every holder created or bound
     * here reports back to this adapter.
     */
    protected val delegatesManager = DelegatesManager(
        eventHandler = ::submitEvent,
        *delegates
    )

    protected abstract fun getItem(position: Int): ROW

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
        delegatesManager.bind(holder as VH, row)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are not consulted; the row is bound the same way as in the two-argument
        // overload.
        delegatesManager.bind(holder as VH, getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The index of the first matching delegate becomes the view type. An item that no delegate
        // matches throws NoSuchElementException here, before any holder is created.
        return delegatesManager.findDelegateEntryOrThrow(item).first
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegateEntry = delegatesManager.findDelegateEntryForViewTypeOrThrow(viewType)
        return delegateEntry.second.createViewHolder(parent).apply {
            // Installed at creation, and installed again by DelegatesManager.bind on every bind.
            eventHandler = delegatesManager.eventHandler
        }
    }

    protected open fun submitEvent(vh: VH, event: Event2) {
        // Looks up the item at the holder's current adapter position, not the position it had when
        // bound. NO_POSITION, for a holder no longer tied to a position, drops the event.
        val pos = vh.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return
        val l = eventListener ?: return
        l.onEvent(getItem(pos), pos, event, vh.itemView)
    }

    class DelegatesManager<ROW : Any>(
        val eventHandler: (VH, Event2) -> Unit,
        vararg delegates: AdapterDelegate<ROW, *>
    ) {
        val delegates = ArrayList<Pair<Int, AdapterDelegate<ROW, *>>>()

        init {
            // The view type of each delegate is its index in the list.
            delegates.forEach {
                // The index equals the current size, so delegates A, B and C get view types 0, 1
                // and 2 in argument order; when several delegates match one row, the earliest
                // wins.
                this.delegates.add(this.delegates.size to it)
            }
        }

        fun bind(holder: VH, row: ROW) {
            // A row that no delegate matches is skipped here without error, yet the handler below
            // is still attached.
            findDelegateEntry(row)?.second?.bindViewHolder(holder, row)
            holder.eventHandler = eventHandler
        }

        fun findDelegateEntryForViewType(viewType: Int): Pair<Int, AdapterDelegate<ROW, *>>? {
            return delegates.firstOrNull { it.first == viewType }
        }

        fun findDelegateEntry(item: ROW?): Pair<Int, AdapterDelegate<ROW, *>>? =
            delegates.firstOrNull { item != null && it.second.matches(item) }

        fun findDelegateEntryOrThrow(item: ROW): Pair<Int, AdapterDelegate<ROW, *>> {
            return delegates.firstOrNull { it.second.matches(item) }
                ?: throw NoSuchElementException("DelegatesManager getItemViewType for item:$item")
        }

        fun findDelegateEntryForViewTypeOrThrow(viewType: Int): Pair<Int, AdapterDelegate<ROW, *>> {
            return findDelegateEntryForViewType(viewType)
                ?: throw NoSuchElementException("DelegatesManager createVH for viewType:$viewType")
        }
    }

    abstract class AdapterDelegate<ROW : Any, H : VH> {

        /**
         * Takes the row as Any; the manager asks delegates in order and uses the first one that
         * returns true.
         */
        abstract fun matches(row: Any): Boolean

        abstract fun createViewHolder(parent: ViewGroup): VH

        open fun bindViewHolder(holder: VH, row: ROW) {
            // Relies on view types pairing each holder with the delegate that created it;
            // otherwise the cast to H fails in onBindRow.
            @Suppress("UNCHECKED_CAST")
            this.onBindRow(holder as H, row)
        }

        /**
         * Does nothing by default; subclasses override it to fill the typed holder.
         */
        open fun onBindRow(holder: H, row: ROW) {

        }
    }

    open class VH: RecyclerView.ViewHolder {
        constructor(v: View, clickable: Boolean) : super(v) {
            if (clickable) {
                // Each click sends a DefaultEvent through the companion dispatcher.
                itemView.setOnClickListener { dispatchEvent(this) }
            }
        }

        /**
         * Inflates layoutId against parent without attaching it, since RecyclerView attaches item
         * views itself.
         */
        constructor(parent: ViewGroup, layoutId: Int, clickable: Boolean)
            : this(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false),
            clickable,
        )

        /**
         * Called with this holder and the event.
         */
        var eventHandler: ((VH, Event2) -> Unit)? = null

        /**
         * Sends the event for this holder's row; dropped while no event handler is set.
         */
        fun dispatchEvent(event: Event2 = DefaultEvent()) {
            eventHandler?.invoke(this, event)
        }

        companion object {
            fun dispatchEvent(holder: VH) {
                holder.eventHandler?.invoke(holder, DefaultEvent())
            }
        }
    }

    interface Event2
    class DefaultEvent : Event2

    interface EventListener2<ROW> {
        fun onEvent(item: ROW, position: Int, event: Event2, view: View?)
    }
}
