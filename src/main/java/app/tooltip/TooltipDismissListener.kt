/*
 * When the tooltip closes, detaches the anchor's attach-state listener, then clears the anchor's
 * activated state 300 ms later through a post on the anchor.
 */
package app.tooltip

import android.view.View
import android.widget.PopupWindow

class TooltipDismissListener(
    val anchor: View,
    val listener: View.OnAttachStateChangeListener,
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        anchor.removeOnAttachStateChangeListener(listener)
        anchor.postDelayed({ anchor.isActivated = false }, 300L)
    }
}
