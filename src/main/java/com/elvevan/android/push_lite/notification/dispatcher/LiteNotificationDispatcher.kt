/*
 * Routes incoming push payloads to the library's event handler so they can be shown or hidden. Raw
 * bundles and fetched long-push messages are mapped to notifications on an IO coroutine, then
 * handed to the handler on the main thread. The full-content auto-draw flag decides which of the
 * two paths delivers anything.
 */
package com.elvevan.android.push_lite.notification.dispatcher

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.elvevan.android.push_lite.event.SettingsManager
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LiteNotificationDispatcher(
    private val context: Context,
    private val pushSettingsManager: SettingsManager,
    private val bundleMapper: BundleToNotificationMapper,
    private val pushMessagesMapper: PushMessagesToNotificationMapper,
    private val configuration: Configuration
) : NotificationDispatcher {

    /**
     * This scope lives as long as the dispatcher and is never cancelled here. SupervisorJob keeps
     * one failed child from cancelling the others.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun processRemoteMessage(bundle: Bundle) {
        ioScope.launch {
            val notification = bundleMapper.map(bundle)
            // A missing key gives null, and toBoolean() returns false for null or any text other
            // than "true" (case ignored).
            val onlyPush = bundle.getString("onlyPush").toBoolean()
            // With full-content drawing enabled, short pushes are only drawn when flagged "onlyPush"
            if(configuration.isUseFullContentForAutoDraw && !onlyPush){
                Logger.d("UseFullContentForAutodraw is enabled. Short push don't draw.")
            } else {
                launch(context = Dispatchers.Main) {
                    pushSettingsManager.getLibEventHandler().onNewPushMessage(notification)
                }
            }
        }
    }

    override fun processLongPushMessage(pushMessages: List<PushMessage>) {
        // This mirrors processRemoteMessage. With the flag on, long pushes are drawn instead of
        // short ones. With it off, nothing is mapped or drawn here.
        if (configuration.isUseFullContentForAutoDraw) {
            ioScope.launch {
                for (message in pushMessages) {
                    val notification = pushMessagesMapper.map(message)
                    // Each notification gets its own Main coroutine for the handler call.
                    launch(context = Dispatchers.Main) {
                        pushSettingsManager.getLibEventHandler().onNewPushMessage(notification)
                    }
                }
            }
        } else {
            Logger.d("UseFullContentForAutodraw is disabled. Long push don't draw.")
        }
    }

    override fun hideByAction(pushAction: PushAction) {
        // Posts to the main looper, so the hide callback runs on the UI thread whichever thread
        // calls this.
        Handler(context.mainLooper).post {
            pushSettingsManager.getLibEventHandler().onHidePushMessageByAction(pushAction.messageId)
        }
    }

}
