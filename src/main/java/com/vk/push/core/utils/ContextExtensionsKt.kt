/*
 * Enables or disables the component whose class is T within this context's package through the
 * package manager.
 */
package com.vk.push.core.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

inline fun <reified T> Context.setComponentEnabled(enabled: Boolean) {
    val componentName = ComponentName(
        this,
        T::class.java
    )
    // The default state is never chosen here, so false explicitly disables the component.
    val flag: Int =
        if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    // DONT_KILL_APP asks the system not to stop the running app for this change.
    packageManager.setComponentEnabledSetting(
        componentName,
        flag,
        PackageManager.DONT_KILL_APP
    )
}
