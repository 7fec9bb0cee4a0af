/*
 * Declares a narrower Dagger graph for notification handling that builds on LibComponent. Its
 * handler and notification modules add bindings, while Context, Configuration and the other parent
 * provisions come from the methods LibComponent exposes. DaggerInjector creates it after the lib
 * graph.
 */
package com.elvevan.android.push_lite.di.component

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.PushSenderWorker
import com.elvevan.android.push_lite.di.module.HandlerModule
import com.elvevan.android.push_lite.di.module.NotificationModule
import com.elvevan.android.push_lite.di.scope.PushScope
import com.elvevan.android.push_lite.event.PushSettingsManager
import com.elvevan.android.push_lite.notification.NotificationGenerator
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import com.elvevan.android.push_lite.notification.dispatcher.proxy.LiteProxyDispatcher
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration

import dagger.Component

@PushScope
@Component(dependencies = [LibComponent::class], modules = [HandlerModule::class, NotificationModule::class])
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal interface PushComponent {

    fun inject(worker: PushSenderWorker)
    fun inject(service: PushSettingsManager)
    fun inject(proxyDispatcher: LiteProxyDispatcher)

    //presentation layer/handler components
    fun newPushMessageNotifier(): NewPushMessageNotifier
    fun notificationDispatcher(): NotificationDispatcher
    fun notificationGenerator(): NotificationGenerator
    fun notificationMapper(): BundleToNotificationMapper

    /**
     * These re-expose parent bindings and return the same singletons that LibComponent holds.
     */
    fun configuration(): Configuration
    fun networkConConfiguration(): NetworkConfiguration
}
