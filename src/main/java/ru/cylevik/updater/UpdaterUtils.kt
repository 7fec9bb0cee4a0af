/*
 * Helpers for view visibility, logging, detecting which mobile services a device offers, and
 * measuring the status bar height.
 */
package ru.cylevik.updater

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import ru.cylevik.updater.type.AppVersionType

/**
 * Uses androidx isVisible, so passing false sets the view to GONE rather than INVISIBLE.
 */
fun View.setViewVisibility(visible: Boolean) {
    this.isVisible = visible
}

fun log(tag: String, message: String) {
    // Logging is a no-op.
}

fun isMobileServicesAvailable(context: Context, type: AppVersionType?): Boolean {
    // Decision order: an APPGALLERY type, compared ignoring case, returns true. Otherwise
    // available Google Play services return false, and failing that the result is whether Huawei
    // services report success. A null type skips the first branch.
    return if (type?.value.equals(AppVersionType.APPGALLERY.value, true)) {
        true
    } else {
        // A ClassNotFoundException from either availability check is swallowed and falls through
        // to the next check, or to false.
        try {
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            ) {
                return false
            }
        } catch (e: ClassNotFoundException) {
        }
        try {
            return HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: ClassNotFoundException) {
        }

        false
    }
}

@SuppressLint("DiscouragedApi")
fun getStatusBarHeight(activity: Activity): Int {
    // Looks up the framework dimension by name; an id of 0 means it is absent, and then the top of
    // the visible display frame is used instead.
    val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")

    return if (resourceId > 0) {
        activity.resources.getDimensionPixelSize(resourceId)
    } else {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        rect.top
    }
}
