/*
 * Global layout listener whose callback throws NullPointerException whenever it runs.
 */
package ru.cylevik.cameraview

import android.view.ViewTreeObserver

class AfterMeasured1 : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        throw NullPointerException()
    }
}
