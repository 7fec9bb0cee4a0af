// Stand-in for the RuStore push SDK's service base: nothing delivers here, so a test or the start
// command calls onNewToken / onMessageReceived on the service itself.
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ru.rustore.sdk.pushclient.messaging.exception.PushClientException
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage

abstract class RuStoreMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) = Unit

    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onDeletedMessages() = Unit

    open fun onError(errors: List<PushClientException>) = Unit
}
