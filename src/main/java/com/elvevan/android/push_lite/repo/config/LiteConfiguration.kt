/*
 * Concrete configuration whose "pushserver" prefix yields the permissions-prefix key
 * "com.pushserver.android.permissions.prefix"; all other behaviour comes from Configuration.
 */
package com.elvevan.android.push_lite.repo.config

import android.content.Context
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.analytics.manager.EventManager

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class LiteConfiguration(
        context: Context,
        eventManager: EventManager,
        ednaAppId: String?,
) : Configuration(context, eventManager, ednaAppId) {

    override fun getServerPrefix() = "pushserver"
}
