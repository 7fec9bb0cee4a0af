/*
 * Forwards incoming push events to an injected NotificationDispatcher. Short pushes pass only
 * their Bundle, long pushes pass a list of PushMessage, and hide requests pass a PushAction. The
 * Dagger component fills the fields during construction, so a dispatcher is usable as soon as it
 * is built.
 */
package com.elvevan.android.push_lite.notification.dispatcher.proxy

import android.content.Context
import android.os.Bundle
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class LiteProxyDispatcher(
    context: Context,
) : ProxyDispatcher {

    @Inject
    lateinit var notificationDispatcher: NotificationDispatcher

    @Inject
    lateinit var analyticsEventManager: EventManager

    /**
     * Injection runs in the constructor, so both lateinit fields are set before any callback.
     * Without it, each callback would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerInjector.getOrCreatePushComponent(context).inject(proxyDispatcher = this)
    }

    override fun onShortPushReceived(
        context: Context,
        messageId: String?,
        alert: String?,
        bundle: Bundle,
    ) {
        // Only the bundle is forwarded; context, messageId and alert are not used here.
        notificationDispatcher.processRemoteMessage(bundle)
    }

    override fun onLongPushReceived(pushMessages: List<PushMessage>) {
        notificationDispatcher.processLongPushMessage(pushMessages)
    }

    override fun onHideByAction(pushAction: PushAction) {
        notificationDispatcher.hideByAction(pushAction)
    }
}
