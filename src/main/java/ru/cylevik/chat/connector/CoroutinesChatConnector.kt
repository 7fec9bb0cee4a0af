/*
 * Turns Chat.get()'s callback calls into suspend functions. Each call suspends in
 * suspendCancellableCoroutine until onSuccess resumes it with Unit or onError rethrows the error
 * in the caller. Cancelling the caller does not reach the Chat call, and a resume that arrives
 * after cancellation is ignored.
 */
package ru.cylevik.chat.connector

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.cylevik.chat.Chat
import ru.cylevik.chat.ChatCallbacks
import ru.cylevik.chat.data.model.ClientInfo

/**
 * Suspending form of the callback-based Chat.get() calls, for hosts that use coroutines.
 */
class CoroutinesChatConnector {

    /**
     * deviceInfo, fcmToken and sdkVersion are passed on as deviceId, pushToken and appVersion.
     */
    suspend fun login(
        clientInfo: ClientInfo,
        deviceInfo: String,
        fcmToken: String,
        sdkVersion: String,
    ): Unit = suspendCancellableCoroutine { continuation ->
        Chat.get().login(
            clientInfo = clientInfo,
            deviceId = deviceInfo,
            pushToken = fcmToken,
            appVersion = sdkVersion,
            onSuccess = { continuation.resume(Unit) },
            onError = { e -> continuation.resumeWithException(e) }
        )
    }

    suspend fun logout(): Unit = suspendCancellableCoroutine { continuation ->
        Chat.get().logout(
            onSuccess = { continuation.resume(Unit) },
            onError = { e -> continuation.resumeWithException(e) }
        )
    }

    fun setChatCallbacks(callbacks: ChatCallbacks) = Chat.get().setChatExternalCalls(callbacks)
}
