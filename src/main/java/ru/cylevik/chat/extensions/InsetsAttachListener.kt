/*
 * One-shot listener: on the first attach to a window it removes itself and asks the view to
 * reapply window insets.
 */
package ru.cylevik.chat.extensions

import android.view.View

class InsetsAttachListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        logEvent("WINDOW_INSETS", "onViewAttachedToWindow: $v")
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
