/*
 * Its three calls take the same parameters as the broadcast receiver's short-push, long-push and
 * hide callbacks, and they line up with NotificationDispatcher's three methods.
 */
package com.elvevan.android.push_lite.notification.dispatcher.proxy

import android.content.Context
import android.os.Bundle
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

/**
 * Host-side entry to the library's notification dispatcher.
 */
interface ProxyDispatcher {
    fun onShortPushReceived(context: Context, messageId: String?, alert: String?, bundle: Bundle)

    fun onLongPushReceived(pushMessages: List<PushMessage>)

    fun onHideByAction(pushAction: PushAction)
}
