/*
 * Shows a PopupWindow later by posting a PopupShowRunnable on a content view, and undoes that in
 * dismiss. isShown becomes true as soon as the runnable is queued, so it guards against posting
 * twice. dismiss cancels a runnable that has not run yet and calls the platform dismiss only while
 * the activity is not finishing.
 */
package ru.cylevik.updater.core.popup

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import ru.cylevik.updater.ActivityThemeResolver
import ru.cylevik.updater.PopupShowRunnable
import ru.cylevik.updater.WindowHeightProvider

open class BasePopupWindow(@JvmField val view: View?) : PopupWindow(view) {

    var isShown = false
        private set
    private var activity: Activity? = null
    private var mShowRunnable: PopupShowRunnable? = null

    companion object {
        private val DEFAULT_SIZE_PROVIDER: ActivityThemeResolver = WindowHeightProvider()
    }

    open fun show(activity: Activity) {
        show(activity, DEFAULT_SIZE_PROVIDER)
    }

    @JvmOverloads
    fun show(
        activity: Activity,
        sizeProvider: ActivityThemeResolver?,
        delay: Long = 0L,
        contentView: View = activity.findViewById(android.R.id.content)
    ) {
        // A call made while a popup is shown or still pending is ignored, so a new delay or
        // sizeProvider has no effect until dismiss resets isShown.
        if (!isShown) {
            this.activity = activity
            isShown = true
            mShowRunnable = PopupShowRunnable(this, activity, contentView, sizeProvider).also {
                if (delay == 0L) {
                    contentView.post(it)
                } else {
                    contentView.postDelayed(it, delay)
                }
            }
        }
    }

    open fun onShow() {}

    override fun dismiss() {
        isShown = false
        mShowRunnable?.run {
            // Removes a still-queued show from its anchorView, so with a 500 ms delay a dismiss at
            // 200 ms stops the popup from appearing.
            anchorView?.removeCallbacks(this)
            mShowRunnable = null
        }
        // Comparing with false also skips super.dismiss when activity is null.
        if (activity?.isFinishing == false) {
            super.dismiss()
        }
        activity = null
    }

    open fun dismissNotification() {
        dismiss()
    }
}
