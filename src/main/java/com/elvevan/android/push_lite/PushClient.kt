package com.elvevan.android.push_lite

import android.content.Context

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException

import kotlin.jvm.Throws

/**
 * Push client is an abstraction for a platform specific push provider
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class PushClient {

    /**
     * Get notification token
     */
    @Suppress("KDocUnresolvedReference")
    @Throws(InvalidTokenException::class, NonCriticalTokenException::class)
    abstract suspend fun getToken(context: Context): String?

    /**
     * Send ack message back to a push provider
     */
    abstract fun sendAck(context: Context, messageId: String?)

    /**
     * Get platform name
     */
    abstract val pns: String

    /**
     * Used by a push provider
     */
    abstract val senderId: String?

    abstract val libVersion: String?
}
