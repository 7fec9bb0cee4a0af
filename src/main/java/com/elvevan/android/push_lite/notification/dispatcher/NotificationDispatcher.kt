/*
 * Three entry points: a short push as a Bundle, synced messages as a PushMessage list, and a
 * PushAction naming what to hide.
 */
package com.elvevan.android.push_lite.notification.dispatcher

import android.os.Bundle
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

/**
 * Turns pushes into notifications and hides them on action.
 */
interface NotificationDispatcher {
    fun processRemoteMessage(bundle: Bundle)

    fun processLongPushMessage(pushMessages: List<PushMessage>)

    fun hideByAction(pushAction: PushAction)
}
