package com.garbetix.form

import android.view.View
import android.widget.PopupWindow
import ru.cylevik.updater.UpdateAppPopupWindow

/**
 * When kind is 0, target must be a View; for any other kind it must be an UpdateAppPopupWindow, or
 * the cast throws.
 */
class DismissListener(val target: Any, val kind: Int) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (kind) {
            0 -> {
                target as View
                // Clears the anchor's activated state 300 ms after dismissal, as the chat tooltip does.
                target.postDelayed({ target.isActivated = false }, 300)

            }

            else -> {
                target as UpdateAppPopupWindow // this is UpdateAppPopupWindow
                // A null token removes every pending callback and message.
                target.mainHandler.removeCallbacksAndMessages(null)
            }
        }


    }
}
