/*
 * Completes a suspended token request from a Firebase task result. On success it caches the token
 * in FcmPushService.newToken and resumes with it; on failure it resumes with an exception.
 */
package com.elvevan.android.push_lite.fcm

import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.util.Objects

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * Listens on Events sent from [FirebaseMessaging] related to token management.
 *
 * @see OnCompleteListener
 */
internal class TokenCompletedListener (
    private val cont: CancellableContinuation<String>
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            Objects.toString(task.result)
            // Cached before resuming so that getToken callers and later onNewToken calls see the
            // same value.
            FcmPushService.newToken = task.result
            cont.resume(FcmPushService.newToken)
        } else {
            // A failure with a cause is reported as non-critical; one with no cause at all becomes
            // InvalidTokenException.
            val exc = task.exception
            if (exc != null) {
                cont.resumeWithException(NonCriticalTokenException(exc))
            } else {
                cont.resumeWithException(InvalidTokenException("FCM token unsuccessful without info"))
            }
        }
    }
}
