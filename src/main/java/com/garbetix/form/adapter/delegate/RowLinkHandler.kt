/*
 * Forwards a tapped link from a SumDelegate row to the holder's eventHandler as a LinkRowEvent,
 * and drops it when no handler is set.
 */
package com.garbetix.form.adapter.delegate

import com.garbetix.form.adapter.delegate.SumDelegate.LinkRowEvent

private class RowLinkHandler(private val holder: SumDelegate.VH) : (String) -> Unit {
    override fun invoke(link: String) {
        holder.eventHandler?.invoke(holder, LinkRowEvent(link))
    }


}
