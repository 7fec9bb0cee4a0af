/*
 * Sends an exception event through the analytics event manager's registration-time transfer. It
 * attaches the provider uid from the configuration, the device UUID stored in local preferences,
 * the app package name with the configured postfix, and system info gathered from the context.
 */
package com.elvevan.android.push_lite.tokens

import android.content.Context
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.getSystemInfo
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.utils.CommonUtils

internal object TokenControllerAnalytics {
    fun prepAnalyticsAndSend(
        analyticsEventManager: EventManager,
        event: ExceptionEvent,
        configuration: Configuration,
        pushRepo: PushRepo,
        context: Context
    ) {
        // The package identifier is a plain concatenation: "com.app" plus the postfix ".dev" gives
        // "com.app.dev". An empty postfix leaves the package name as it is.
        analyticsEventManager.transferExceptionEventUnderRegistration(
            event,
            configuration.providerUid,
            pushRepo.localPreferences.getDeviceUuid(),
            CommonUtils.getPackageName(context) + configuration.appPackagePostfix,
            getSystemInfo(context, configuration)
        )
    }
}
