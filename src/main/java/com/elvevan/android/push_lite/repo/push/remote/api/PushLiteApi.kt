/*
 * Declares the Retrofit calls the push library makes to its server. Each one is a suspending POST
 * whose full address comes per call through @Url, so no path is fixed here. Each takes a request
 * model as the JSON body and yields a Result wrapping either a response model or Unit.
 */
package com.elvevan.android.push_lite.repo.push.remote.api

import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.remote.model.MarkMessageAsReadRequest
import com.elvevan.android.push_lite.repo.push.remote.model.PushReceivedRequest
import com.elvevan.android.push_lite.repo.push.remote.model.ReceivedRequest
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageRequest
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageResponse
import com.elvevan.android.push_lite.repo.push.remote.model.register.DeviceAddressResponse
import com.elvevan.android.push_lite.repo.push.remote.model.register.RegisterPushDeviceRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.ResetCounterSyncRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * RestrictTo limits callers to the library group, and internal already confines the interface to
 * its module.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal interface PushLiteApi {

    /**
     * Only register sends an explicit Accept header, listing JSON, plain text and any type. The
     * other calls go out with whatever headers the client adds.
     */
    @Headers("Accept: application/json, text/plain, */*")
    @POST
    suspend fun register(
        @Url url: String,
        @Body registerPushDevice: RegisterPushDeviceRequest
    ): Result<DeviceAddressResponse>

    @POST
    suspend fun getMessages(
        @Url url: String,
        @Body syncMessagesRequest: SyncMessagesRequest
    ): Result<SyncMessagesResponse>

    /**
     * Same shape as getMessages, but with its own request and response models.
     */
    @POST
    suspend fun getMessagesWithEnrichment(
        @Url url: String,
        @Body syncMessagesWithEnrichmentRequest: SyncMessagesWithEnrichmentRequest
    ): Result<SyncMessagesWithEnrichmentResponse>

    /**
     * This call and the three after it return Result<Unit>, so they report only whether the call
     * succeeded; no response body is modelled.
     */
    @POST
    suspend fun resetCounterSync(
        @Url url: String,
        @Body resetCounterSyncRequest: ResetCounterSyncRequest
    ): Result<Unit>

    @POST
    suspend fun markMessagesAsRead(
        @Url url: String,
        @Body markMessageAsReadRequest: MarkMessageAsReadRequest
    ): Result<Unit>

    @POST
    suspend fun markMessagesAsReceived(
        @Url url: String,
        @Body receivedRequest: ReceivedRequest
    ): Result<Unit>

    @POST
    suspend fun markPushAsReceived(
        @Url url: String,
        @Body pushReceivedRequest: PushReceivedRequest
    ): Result<Unit>

    @POST
    suspend fun sendMessage(
        @Url url: String,
        @Body sendMessageRequest: SendMessageRequest
    ): Result<SendMessageResponse>
}
