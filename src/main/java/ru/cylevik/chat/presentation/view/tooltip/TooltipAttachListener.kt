/*
 * Dismisses the given tooltip once the observed view leaves its window; attaching does nothing.
 */
package ru.cylevik.chat.presentation.view.tooltip

import android.view.View

internal class TooltipAttachListener(
    private val tooltip: Tooltip
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        tooltip.dismiss()
    }
}
