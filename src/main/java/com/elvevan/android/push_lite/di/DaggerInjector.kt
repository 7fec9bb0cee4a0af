/*
 * Creates the library's two Dagger graphs on first request and caches them for the process. The
 * push graph always gets its parent through getOrCreateLibComponent, so both share one
 * LibComponent. The app id is recorded only when the lib graph is first built.
 */
package com.elvevan.android.push_lite.di

import android.content.Context

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.di.component.DaggerLibComponent
import com.elvevan.android.push_lite.di.component.DaggerPushComponent
import com.elvevan.android.push_lite.di.component.LibComponent
import com.elvevan.android.push_lite.di.component.PushComponent
import com.elvevan.android.push_lite.di.module.ConfigModule
import com.elvevan.android.push_lite.di.module.DataModule
import com.elvevan.android.push_lite.di.module.HandlerModule
import com.elvevan.android.push_lite.di.module.LibModule
import com.elvevan.android.push_lite.di.module.NetworkModule
import com.elvevan.android.push_lite.di.module.NotificationModule

/**
 * Holds the lazily created lib and push components
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object DaggerInjector {

    var libComponent: LibComponent? = null
        private set

    var pushComponent: PushComponent? = null
        private set

    private var ednaAppId: String? = null

    /**
     * Later calls return the cached component and ignore their ednaAppId, so an id passed after
     * the first build never reaches ConfigModule or getEdnaAppId.
     */
    fun getOrCreateLibComponent(context: Context, ednaAppId: String? = null): LibComponent {
        if (libComponent == null) {
            this.ednaAppId = ednaAppId
            // Storing the application context rather than the caller's keeps a passed Activity out
            // of the long-lived graph.
            libComponent = DaggerLibComponent.builder()
                .configModule(ConfigModule(ednaAppId))
                .libModule(LibModule(context.applicationContext))
                .dataModule(DataModule())
                .networkModule(NetworkModule())
                .build()
        }
        return libComponent!!
    }

    /**
     * This passes no app id, so if it runs before any getOrCreateLibComponent call, the lib graph
     * is built with a null ednaAppId.
     */
    fun getOrCreatePushComponent(context: Context): PushComponent {
        if (pushComponent == null) {
            pushComponent = DaggerPushComponent.builder()
                .libComponent(getOrCreateLibComponent(context))
                .handlerModule(HandlerModule())
                .notificationModule(NotificationModule())
                .build()
        }

        return pushComponent!!
    }

    fun getEdnaAppId(): String? {
        return ednaAppId
    }
}
