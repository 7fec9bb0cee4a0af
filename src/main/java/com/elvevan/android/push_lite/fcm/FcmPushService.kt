/*
 * Receives FCM callbacks and forwards them into the library: incoming messages go to
 * PushSenderWorker and changed tokens go to RegistrationWorker. onCreate must run before messages
 * are handled, because the push client used to filter them is looked up through the proxy
 * configuration created there. The companion newToken is a process-wide, in-memory token cache
 * shared with FcmPushClient and TokenCompletedListener.
 */
package com.elvevan.android.push_lite.fcm

import android.text.TextUtils

import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.PushSenderWorker
import com.elvevan.android.push_lite.RegistrationWorker
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.proxy.LiteProxyConfiguration
import com.elvevan.android.push_lite.repo.config.proxy.ProxyConfiguration
import com.elvevan.android.push_lite.utils.BundleTools
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * FCM provider service for receiving push messages from Firebase Push Network.
 *
 * @see FirebaseMessagingService
 */
internal open class FcmPushService : FirebaseMessagingService() {
    companion object {
        /**
         * An empty string means no token is known yet, which makes FcmPushClient.getToken ask
         * Firebase.
         */
        var newToken = ""
    }

    private var proxyConfiguration: ProxyConfiguration? = null

    /**
     * Resolved again on every access, so it stays null until onCreate has set proxyConfiguration.
     */
    private val fcmPushClient: PushClient?
        get() = proxyConfiguration?.getPushClient(FcmPushClient.GOOGLE_PUSH_NOTIFICATION_SERVICE)

    override fun onCreate() {
        super.onCreate()
        proxyConfiguration = LiteProxyConfiguration(applicationContext)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.d("Message received from FCM: %s", message.toString())
        Logger.d("Sending push received (to server and FCM)")
        val senderId = message.from

        // The message is dropped when no client is configured for this PNS, or when the client has
        // a sender id that differs from the message's sender; since also returns its receiver, the
        // elvis return fires only for a null client.
        fcmPushClient?.also {
            if (it.senderId != null &&
                it.senderId != senderId
            ) {
                Logger.d("Push is send via FCM from other client: %s", senderId)
                return
            }
        } ?: return

        val data = message.data


        val receivedData = BundleTools.dataToBundle(data)

        PushSenderWorker.onNewPush(
            context = this,
            pnsName = FcmPushClient.GOOGLE_PUSH_NOTIFICATION_SERVICE,
            incomeMessage = receivedData
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d("On new token call: %s", token)
        if (!TextUtils.isEmpty(token)) {
            // Only a changed token triggers registration, so a token already cached by
            // TokenCompletedListener with the same value is not registered again here.
            if (token != newToken) {
                Logger.d("On FCM token refresh: %s", token)
                // Cached before registering so that repeated callbacks with this token are
                // ignored.
                newToken = token
                RegistrationWorker.register(
                    context = this,
                    token = FcmPushClient.GOOGLE_PUSH_NOTIFICATION_SERVICE to token
                )
            }
        }
    }

    override fun onSendError(id: String, exception: Exception) {
        super.onSendError(id, exception)
    }
}
