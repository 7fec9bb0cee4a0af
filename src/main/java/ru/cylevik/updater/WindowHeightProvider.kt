/*
 * Computes the usable window height below the status bar for an activity. From API 30 it takes the
 * current window bounds minus navigation bar and cutout insets. On older versions it takes the
 * default display's height in pixels. Both paths then subtract resolveTopOffset, which is the
 * status bar height.
 */
package ru.cylevik.updater

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

/**
 * Provides the window height without the navigation bar and cutout insets and without the status bar.
 */
internal open class WindowHeightProvider : ActivityThemeResolver {
    override fun resolveHeight(activity: Activity): Int {
        val windowHeight: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            // Insets are read ignoring visibility, so hidden bars still reduce the height: bounds
            // of 2400 with insets top 100 and bottom 60 give 2240, and an 80 px status bar then
            // leaves 2160.
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or
                    WindowInsets.Type.displayCutout(),
            )
            val insetsHeight = insets.top + insets.bottom
            val bounds = windowMetrics.bounds
            bounds.height() - insetsHeight
        } else {
            val context = activity.applicationContext
            @Suppress("DEPRECATION")
            val display = context.getSystemService(Context.WINDOW_SERVICE)
                .let { it as WindowManager }.defaultDisplay
            val outMetrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            display.getMetrics(outMetrics)
            outMetrics.heightPixels
        }
        val topOffset = resolveTopOffset(activity)

        return windowHeight - topOffset
    }

    override fun resolveTopOffset(activity: Activity): Int = getStatusBarHeight(activity)
}
