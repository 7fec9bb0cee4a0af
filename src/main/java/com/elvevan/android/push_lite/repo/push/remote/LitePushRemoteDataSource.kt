/*
 * Declares the suspending calls to the push server: registering a push token, syncing messages
 * (plain or enriched), sending messages, marking messages or pushes as read or received, and
 * resetting a counter. Payloads come back wrapped in Result, except the two batch marking calls,
 * which return a list of Results.
 */
package com.elvevan.android.push_lite.repo.push.remote

import android.content.Context

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageResponse
import com.elvevan.android.push_lite.repo.push.remote.model.register.DeviceAddressResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentResponse

import java.util.concurrent.ExecutionException

/**
 * Limits use of this interface to code in the same library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface LitePushRemoteDataSource {

    /**
     * Java callers must handle these checked exceptions, while Kotlin callers are not forced to
     * catch them.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    suspend fun register(context: Context, pushToken: String): Result<DeviceAddressResponse>

    @Throws(PushServerErrorException::class)
    suspend fun getMessages(sessionKey: String?, syncToken: String?, serverId: String): Result<SyncMessagesResponse>

    @Throws(PushServerErrorException::class)
    suspend fun sendMessage(content: String, isSystem: Boolean): Result<SendMessageResponse>

    /**
     * Since a Set is taken, duplicate ids are merged before the call.
     */
    suspend fun markMessagesAsRead(readMessages: Set<String>): List<Result<List<String>>>

    suspend fun markMessagesAsReceived(receivedMessages: Set<String>): List<Result<List<String>>>

    /**
     * Only serverId is required, and latitude and longitude are passed as strings.
     */
    suspend fun getMessagesWithEnrichment(
        sessionKey: String?,
        syncToken: String?,
        serverId: String,
        geoMessageId: String?,
        latitude: String?,
        longitude: String?
    ): Result<SyncMessagesWithEnrichmentResponse>

    suspend fun markPushAsReceived(serverMessageId: String, serverId: String, pnsName: String): Result<Unit>

    suspend fun resetCounterSync(deviceAddress: String?): Result<Unit>

}
