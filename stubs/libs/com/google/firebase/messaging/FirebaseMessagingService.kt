// Stand-in for com.google.firebase:firebase-messaging's service base: FCM delivers nothing here, so
// a test or the start command calls onNewToken / onMessageReceived on the service itself.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit

    open fun onDeletedMessages() = Unit

    open fun onSendError(id: String, exception: Exception) = Unit
}
