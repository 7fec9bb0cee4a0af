/*
 * Banner click listener: kind 0 dispatches the default event, and any other kind dispatches the
 * placeholder event.
 */
package com.garbetix.form

import android.view.View

class ItemClickListener(
    private val holder: BannerDelegate.BannerViewHolder,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.dispatchEvent()
            else -> holder.dispatchEvent(BannerDelegate.BannerPlaceholder)
        }
    }
}
