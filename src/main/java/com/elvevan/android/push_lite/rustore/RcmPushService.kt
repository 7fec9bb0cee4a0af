/*
 * Receives RuStore push callbacks and forwards them to the library's workers. For each incoming
 * message, the data map is turned into a Bundle and passed to PushSenderWorker. New tokens are
 * cached in the companion and registered through RegistrationWorker. The companion state is shared
 * across the process and is read by RcmPushClient.getToken.
 */
package com.elvevan.android.push_lite.rustore

import android.os.Bundle
import com.elvevan.android.push_lite.PushSenderWorker
import com.elvevan.android.push_lite.RegistrationWorker
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.utils.BundleTools
import ru.rustore.sdk.pushclient.messaging.exception.PushClientException
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService

open class RcmPushService : RuStoreMessagingService() {

    override fun onDeletedMessages() {
        Logger.d("calls onDeletedMessages: do nothing")
    }

    override fun onError(errors: List<PushClientException>) {
        // The errors are kept so that a later failed token request can attach the first of them as
        // its cause.
        lastErrors = errors
        super.onError(errors)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger.d("Message received from RCM: %s", message.toString())
        Logger.d("Sending push received (to server and RCM)")
        PushSenderWorker.onNewPush(
            this,
            RcmPushClient.RUSTORE_PUSH_NOTIFICATION_SERVICE,
            parseRemoteMessage(message)
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d("On RCM token refresh: %s", token)
        // Empty and unchanged tokens are skipped so the same token is not registered twice. For
        // example, a repeated callback carrying the cached value does nothing.
        if (token.isNotEmpty() && token != newPushToken) {
            newPushToken = token
            RegistrationWorker.register(this, RcmPushClient.RUSTORE_PUSH_NOTIFICATION_SERVICE to token)
        }
    }

    fun parseRemoteMessage(remoteMessage: RemoteMessage): Bundle {
        return BundleTools.dataToBundle(remoteMessage.data)
    }

    companion object {
        var newPushToken: String? = null

        lateinit var lastErrors: List<PushClientException>

        fun isLastErrorsInit() = ::lastErrors.isInitialized
    }
}
