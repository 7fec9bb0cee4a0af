/*
 * Handles clicks for a row holder: action 0, the default, passes a DefaultEvent to the holder's
 * event handler if one is set, and any other action value passes the clicked view and the holder's
 * tooltipText to PopupHelper.showTooltip.
 */
package com.garbetix.form

import android.view.View
import com.garbetix.form.adapter.DelegateBaseAdapter

class ActionClickListener(
    private val owner: RowDelegate.RowHolder,
    private val action: Int = 0,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION -> {
                owner.eventHandler?.invoke(owner, DelegateBaseAdapter.DefaultEvent())
            }
            else -> {
                AmountPopupWindow.PopupHelper.showTooltip(v, owner.tooltipText, true)
            }
        }
    }

    private companion object {
        const val ACTION = 0
    }

}
