/*
 * Wraps Firebase Messaging as a PushClient identified by the "gcm" PNS name. It reads the sender
 * id from a string resource at construction, hands out registration tokens and sends upstream
 * acknowledgements. getToken first returns the token cached in FcmPushService.newToken, which both
 * FcmPushService.onNewToken and TokenCompletedListener write. Only when that cache is empty does
 * it fall back to a suspended Firebase token request. The request is bridged to coroutines by
 * giving the continuation to TokenCompletedListener, which resumes it with the token or with an
 * exception.
 */
package com.elvevan.android.push_lite.fcm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.utils.getStringResourceByName
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import java.util.UUID

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The wrapped middleware [FirebaseMessaging] entry point for managing [FirebaseMessaging]
 * API tasks.
 *
 * @see PushClient
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class FcmPushClient : PushClient {
    companion object {
        /**
         * Serves as this client's PNS name and as the prefix of the ack destination's domain;
         * FcmPushService also uses it as the key to look this client up.
         */
        const val GOOGLE_PUSH_NOTIFICATION_SERVICE = "gcm"
    }

    private val fcmSenderId: String

    override val senderId: String
        get() = fcmSenderId

    override val pns: String
        get() = GOOGLE_PUSH_NOTIFICATION_SERVICE

    override val libVersion: String
        get() = "3.11.1"

    /**
     * Constructor.
     * @param context [Context]
     */
    constructor(context: Context) {
        fcmSenderId = context.getStringResourceByName("gcm_defaultSenderId")
    }

    /**
     * Gets the current registration token asynchronously.
     * @param context [Context]
     * @return current registration token
     */
    @Throws(InvalidTokenException::class, NonCriticalTokenException::class)
    override suspend fun getToken(context: Context): String {
        // A non-empty cache means a token already arrived in this process, so no Firebase round
        // trip is made.
        val tokenOnRefresh = FcmPushService.newToken
        return if (TextUtils.isEmpty(tokenOnRefresh)) {
            requestTokenSuspend()
        } else tokenOnRefresh
    }

    override fun sendAck(context: Context, messageId: String?) {
        // The bundle is only a staging step: below it is flattened to a string map, with null
        // values mapped to empty strings.
        val data = Bundle().apply {
            putString("processed", "true")
        }
        Logger.d("Send ack to FCM for messageId = %s", messageId)
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // Message ids are "ack" plus the incoming id, so "42" becomes "ack42"; a null id gets a
        // random UUID instead.
        firebaseMessaging.send(
            RemoteMessage.Builder(
                fcmSenderId + "@" + GOOGLE_PUSH_NOTIFICATION_SERVICE + ".googleapis.com"
            )
                .setMessageId(
                    messageId?.let {
                        "ack"+messageId
                    } ?: UUID.randomUUID().toString()
                )
                .setData(data.keySet().associateWith { data.getString(it).orEmpty() })
                .build()
        )

        Logger.d("Ack to FCM for messageId = %s is sent", messageId)
    }

    private suspend fun requestTokenSuspend(): String = suspendCancellableCoroutine { cont ->
        try {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(TokenCompletedListener(cont))
        } catch (t: Throwable) {
            // A synchronous failure from getInstance or token, thrown before any listener is
            // attached, ends the call with InvalidTokenException.
            cont.resumeWithException(InvalidTokenException(t))
        }
    }
}
