// Stand-in for com.google.firebase:firebase-messaging (FCM is a host that isn't here): only the
// members the app calls. A test or the start command hands the token with setToken; upstream
// messages sent with send are kept in sent.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseMessaging private constructor() {

    private var currentToken: String? = null

    val sent = mutableListOf<RemoteMessage>()

    /**
     * The task completes at once, with the value from setToken or as a failure when none was set;
     * the real token task fetches one from FCM and completes later.
     */
    val token: Task<String>
        get() {
            val source = TaskCompletionSource<String>()
            val value = currentToken
            if (value != null) source.setResult(value) else source.setException(IllegalStateException("No FCM token"))
            return source.task
        }

    fun setToken(token: String?) {
        currentToken = token
    }

    fun send(message: RemoteMessage) {
        sent.add(message)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
