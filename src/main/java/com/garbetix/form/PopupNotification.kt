package com.garbetix.form

import android.app.Activity
import androidx.annotation.DrawableRes

/**
 * A single abstract method, so callers can supply the notification as a lambda.
 */
fun interface PopupNotification {
    /**
     * @param activity The host activity
     * @param title The message string shown in this notification
     * @param icon The drawable resource ID for the icon shown in this notification.
     */
    fun show(
        activity: Activity,
        title: String,
        @DrawableRes icon: Int
    )
}
