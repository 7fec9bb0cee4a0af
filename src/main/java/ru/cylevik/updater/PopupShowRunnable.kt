/*
 * Shows a popup at the top of an anchor view's window, retrying until the anchor is attached.
 * While the anchor has no window token, run posts itself back onto the anchor's queue. Once
 * attached, it sizes the popup from sizeProvider or the display, shows it, calls onShow and drops
 * the anchor, so the popup appears at most once.
 */
package ru.cylevik.updater

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import ru.cylevik.updater.core.popup.BasePopupWindow

/**
 * Simple class for popup show, which run only when constraint root view is laid out<br></br>
 * Call only when contant view is not null
 */
internal class PopupShowRunnable(
    private val popup: BasePopupWindow,
    private val mActivity: Activity,
    var anchorView: View?,
    private val sizeProvider: ActivityThemeResolver?,
) : Runnable {
    override fun run() {
        if (anchorView?.windowToken == null) {
            anchorView?.post(this)
        } else {
            val height: Int?
            val offset: Int
            if (sizeProvider != null) {
                height = sizeProvider.resolveHeight(mActivity)
                offset = sizeProvider.resolveTopOffset(mActivity)
            } else {
                // Without a sizeProvider the popup takes the full display height with no offset;
                // if popup.view is null the height stays null and the popup keeps its current
                // height.
                height = popup.view
                    ?.let { it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
                    ?.defaultDisplay
                    ?.run {
                        val displayMetrics = DisplayMetrics()
                        getMetrics(displayMetrics)
                        displayMetrics.heightPixels
                    }
                offset = 0
            }
            if (height != null) popup.setHeight(height)
            popup.showAtLocation(anchorView, Gravity.TOP, 0, offset)
            popup.onShow()
            anchorView = null
        }
    }
}
