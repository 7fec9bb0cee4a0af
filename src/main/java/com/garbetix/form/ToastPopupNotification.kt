/*
 * Shows the title as a long toast, using the given activity as its context.
 */
package com.garbetix.form

import android.app.Activity
import android.widget.Toast

class ToastPopupNotification: PopupNotification {
    override fun show(activity: Activity, title: String, duration: Int) {
        Toast.makeText(activity, title, Toast.LENGTH_LONG).show()
    }
}
