/*
 * Turns the RuStore SDK's callback-based token request into a suspend call. SDK failures and
 * exceptions thrown while starting the request both reach the caller as InvalidTokenException.
 */
package com.elvevan.android.push_lite.rustore

import com.elvevan.android.push_lite.exception.InvalidTokenException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.rustore.sdk.core.tasks.OnCompleteListener
import ru.rustore.sdk.pushclient.RuStorePushClient

object RmsHelper {

    fun getRcmSenderId(): String {
        return ""
    }

    suspend fun requestRcmTokenSuspend(): String? {
        // The coroutine stays suspended until one of the listener callbacks or the runCatching
        // failure branch resumes it.
        return suspendCancellableCoroutine { continuation ->
            kotlin.runCatching {
                // The same listener receives both the success and the failure callbacks
                val listener = object : OnCompleteListener<String> {
                    override fun onSuccess(result: String) {
                        continuation.resumeWith(Result.success(result))
                    }

                    override fun onFailure(throwable: Throwable) {
                        continuation.resumeWith(
                            Result.failure(
                                InvalidTokenException(
                                    DEFAULT_ERROR_DESCRIPTION,
                                    throwable
                                )
                            )
                        )
                    }
                }
                // An exception thrown here synchronously bypasses the listener. runCatching
                // catches it and resumes the coroutine with the wrapped failure.
                RuStorePushClient.getToken().addOnCompleteListener(listener)
            }.onFailure { throwable ->
                continuation.resumeWith(
                    Result.failure(
                        InvalidTokenException(
                            DEFAULT_ERROR_DESCRIPTION,
                            throwable
                        )
                    )
                )
            }
        }

    }

    /**
     * Both failure paths use this message, and each keeps the original throwable as the cause.
     */
    const val DEFAULT_ERROR_DESCRIPTION = "Internal rustore exception"
}
