/*
 * Reports a tap on a chip. It sends ChipRowItem with the chip's id through the owning holder's
 * event handler, and does nothing when no handler is set.
 */
package com.garbetix.form

import android.view.View

class RowClickListener(
    private val owner: ChipRowDelegate.ChipRowViewHolder,
    private val item: ChipData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(owner) {
            eventHandler?.invoke(this, ChipRowDelegate.ChipRowItem(item.id))
        }
    }
}
