/*
 * Implements the push server calls. Every method builds a full address with url, wraps the stored
 * device address with address, and hands a request to the Retrofit API, returning its Result. Only
 * register and resetCounterSync build the device address differently. Read and received marks go
 * out in batches of BATCH_SIZE ids, one request per batch.
 */
package com.elvevan.android.push_lite.repo.push.remote

import android.content.Context
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.arch.map
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi
import com.elvevan.android.push_lite.repo.push.remote.model.MarkMessageAsReadRequest
import com.elvevan.android.push_lite.repo.push.remote.model.PushReceivedRequest
import com.elvevan.android.push_lite.repo.push.remote.model.ReceivedRequest
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageRequest
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageResponse
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.toDto
import com.elvevan.android.push_lite.repo.push.remote.model.domain.buildPushDeviceInfo
import com.elvevan.android.push_lite.repo.push.remote.model.register.DeviceAddressResponse
import com.elvevan.android.push_lite.repo.push.remote.model.register.RegisterPushDeviceRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.ResetCounterSyncRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentResponse

/**
 * Push server calls: each is `POST {server url}/<method>`, the server chosen by its id (the primary
 * one when the id is unknown), with the stored device address.
 */
internal class LitePushRemoteDataSourceImpl(
    private val context: Context,
    private val preferenceStore: PreferenceStore,
    private val api: PushLiteApi,
    private val networkConfiguration: NetworkConfiguration,
    private val configuration: Configuration,
) : LitePushRemoteDataSource {

    /**
     * Trailing slashes are cut before a single one is added, so a base ending in "api//" with
     * method "register" gives "api/register". A null serverId is passed on to getServerUrlByCode
     * as it is.
     */
    private fun url(method: String, serverId: String? = null) =
        networkConfiguration.getServerUrlByCode(serverId).trimEnd('/') + "/" + method

    /**
     * The address is read on every call, so the next request uses a newly stored one. When none is
     * stored, the request carries an empty string.
     */
    private fun address() = DeviceAddressWrapper(preferenceStore.getDeviceAddress().orEmpty())

    /**
     * Device info is built from configuration, the push token and the stored ids, and a missing
     * installation id becomes an empty string.
     */
    override suspend fun register(context: Context, pushToken: String): Result<DeviceAddressResponse> {
        val deviceInfo = buildPushDeviceInfo(
            context,
            configuration.appPackagePostfix,
            pushToken,
            preferenceStore.getDeviceUuid(),
            preferenceStore.getInstallationUid().orEmpty(),
            configuration.providerUid,
        )
        // Unlike address(), this stays null when no address is stored, so a first registration
        // sends no address at all.
        val deviceAddress = preferenceStore.getDeviceAddress()?.let { DeviceAddressWrapper(it) }
        return api.register(url("register"), RegisterPushDeviceRequest(deviceAddress, deviceInfo.toDto()))
    }

    /**
     * BATCH_SIZE also goes into the sync request as its first field.
     */
    override suspend fun getMessages(sessionKey: String?, syncToken: String?, serverId: String): Result<SyncMessagesResponse> =
        api.getMessages(url("getMessages", serverId), SyncMessagesRequest(BATCH_SIZE, address(), sessionKey, syncToken))

    override suspend fun sendMessage(content: String, isSystem: Boolean): Result<SendMessageResponse> =
        api.sendMessage(url("sendMessage"), SendMessageRequest(address(), content, isSystem))

    /**
     * Sends one request per chunk, one after another: 250 ids give requests of 100, 100 and 50,
     * and an empty set sends nothing and returns an empty list. Each success is mapped to its
     * chunk's ids, so the caller can see which ids each result covers.
     */
    override suspend fun markMessagesAsRead(readMessages: Set<String>): List<Result<List<String>>> =
        readMessages.chunked(BATCH_SIZE).map { ids ->
            api.markMessagesAsRead(url("markMessagesAsRead"), MarkMessageAsReadRequest(address(), ids)).map { ids }
        }

    /**
     * Uses the same batching and result mapping as markMessagesAsRead.
     */
    override suspend fun markMessagesAsReceived(receivedMessages: Set<String>): List<Result<List<String>>> =
        receivedMessages.chunked(BATCH_SIZE).map { ids ->
            api.markMessagesAsReceived(url("markMessagesAsReceived"), ReceivedRequest(address(), ids)).map { ids }
        }

    override suspend fun getMessagesWithEnrichment(
        sessionKey: String?,
        syncToken: String?,
        serverId: String,
        geoMessageId: String?,
        latitude: String?,
        longitude: String?
    ): Result<SyncMessagesWithEnrichmentResponse> =
        api.getMessagesWithEnrichment(
            url("getMessagesWithEnrichment", serverId),
            SyncMessagesWithEnrichmentRequest(BATCH_SIZE, address(), latitude, longitude, sessionKey, syncToken)
        )

    /**
     * The single id is sent as a one-element list.
     */
    override suspend fun markPushAsReceived(serverMessageId: String, serverId: String, pnsName: String): Result<Unit> =
        api.markPushAsReceived(url("markPushAsReceived", serverId), PushReceivedRequest(address(), pnsName, listOf(serverMessageId)))

    /**
     * Uses the address passed in rather than the stored one, and null becomes an empty string.
     */
    override suspend fun resetCounterSync(deviceAddress: String?): Result<Unit> =
        api.resetCounterSync(url("resetCounterSync"), ResetCounterSyncRequest(DeviceAddressWrapper(deviceAddress.orEmpty())))

    companion object {
        private const val BATCH_SIZE = 100
    }
}
