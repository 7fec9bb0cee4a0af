/*
 * Window sizing rules that wrap the content height and push the window below the status bar,
 * unless the activity's window is laid out in screen.
 */
package ru.cylevik.updater

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager

internal class StatusBarInsetProvider : WindowHeightProvider() {
    override fun resolveHeight(activity: Activity): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun resolveTopOffset(activity: Activity): Int {
        // No top inset when the window is laid out in screen
        return if ((activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0) {
            0
        } else {
            getStatusBarHeight(activity)
        }
    }
}
