package com.garbetix.form

import android.content.Context
import android.view.View

internal class ParentRelativeView(context: Context) : View(context) {
    /**
     * Reports the view's position relative to its parent instead of its position in the window.
     */
    override fun getLocationInWindow(outLocation: IntArray) {
        // left and top are layout positions inside the parent, without translationX or
        // translationY.
        outLocation[0] = left
        outLocation[1] = top
    }
}
