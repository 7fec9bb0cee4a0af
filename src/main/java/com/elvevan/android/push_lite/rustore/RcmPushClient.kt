/*
 * Supplies the push-client identity for the RuStore channel and obtains its token. getToken first
 * uses the token that RcmPushService cached from its last onNewToken callback. Only when there is
 * none does it suspend on RmsHelper for a fresh request. If that result is empty, it reports the
 * service's most recent error, if one was recorded.
 */
package com.elvevan.android.push_lite.rustore

import android.content.Context
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException
import com.elvevan.android.push_lite.logger.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class RcmPushClient(
    context: Context
) : PushClient() {

    override val pns: String
        get() = "rcm"
    override val libVersion: String
        get() = "3.11.0"

    /**
     * This is read once when the client is constructed, so senderId does not change for the
     * client's lifetime.
     */
    private val rcmSenderId = RmsHelper.getRcmSenderId()
    override val senderId: String
        get() = rcmSenderId

    @Throws(InvalidTokenException::class, NonCriticalTokenException::class)
    override suspend fun getToken(context: Context): String? {
        val pushService = RcmPushService.newPushToken
        if (!pushService.isNullOrEmpty()) {
            return RcmPushService.newPushToken
        }
        val rustoreToken = RmsHelper.requestRcmTokenSuspend()
        if (rustoreToken.isNullOrEmpty()) {
            // lastErrors is lateinit, so it is checked before it is read to avoid an
            // uninitialized-property exception.
            if (RcmPushService.isLastErrorsInit())
                throw InvalidTokenException(
                    "Invalid token requested from RCM.",
                    RcmPushService.lastErrors.first()
                )
            else
                throw InvalidTokenException("Invalid token requested from RCM: $rustoreToken")
        }
        return rustoreToken
    }

    override fun sendAck(context: Context, messageId: String?) {
        Logger.d("SendAck logic not ready in rustore right now")
    }

    companion object {

        const val RUSTORE_PUSH_NOTIFICATION_SERVICE = "rcm"
    }
}
