/*
 * Pulls push messages from a server page by page and applies each page locally. doForceSync and
 * doSync choose a server id, then route to sync or syncWithEnrichment depending on
 * configuration.isEnableMessagesEnrichment. Both loops request a page with the stored per-server
 * sync token, pass new messages to storeReceivedMessages and read ids to storeReadMessages, save
 * the next token, and move handled ids from waiting storage to processed storage. Remote failures
 * arrive as Result.Fail, go to analytics and end the loop. Afterwards, a non-empty id taken from
 * waiting storage starts the whole sync again recursively.
 */
package com.elvevan.android.push_lite.sync

import android.content.Context
import com.elvevan.android.push_lite.IPushController
import com.elvevan.android.push_lite.PushBroadcastReceiver
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.exception.MetaConfigurationException
import com.elvevan.android.push_lite.exception.PushServerInteractionException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.toPushMessage
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentResponse

/**
 * waitingPushIdsStorage and pushProcessedIdsStorage are separate stores; each successful page adds
 * its ids to the processed one and removes them from the waiting one.
 */
internal open class SyncController(
    private val pushRepo: PushRepo,
    private val configuration: Configuration,
    private val networkConfiguration: NetworkConfiguration,
    private val pushController: IPushController,
    private val waitingPushIdsStorage: IdsStorage,
    private val pushProcessedIdsStorage: IdsStorage,
    private val analyticsEventManager: EventManager,
    private val applicationContext: Context
) : ISyncController {

    @Throws(PushServerInteractionException::class)
    override suspend fun doForceSync() {
        // A forced sync reuses the last stored session key, always targets the primary server, and
        // sends no geoMessageId.
        val sessionKey = pushRepo.localPreferences.getLastSessionKey()
        val serverId = networkConfiguration.primaryServerId ?: throw (MetaConfigurationException("Primary server not found in com.pushserver.android.serverIdList"))
        Logger.d("Run sync with serverId = $serverId, sessionKey = null")

        if (configuration.isEnableMessagesEnrichment)
            syncWithEnrichment(sessionKey, serverId, null)
        else
            this.sync(sessionKey, serverId)

    }

    @Throws(PushServerInteractionException::class)
    override suspend fun doSync(
        sessionKey: String?,
        serverIdData: String?,
        geoMessageId: String?
    ) {

        // An explicit serverIdData wins, then the primary server, otherwise
        // MetaConfigurationException is thrown; for example, a null serverIdData with
        // primaryServerId "s1" syncs against "s1".
        val sv = serverIdData ?: networkConfiguration.primaryServerId ?: throw (MetaConfigurationException("Primary server not found in com.pushserver.android.serverIdList"))
        Logger.d("Run sync with serverId = $sv, sessionKey = $sessionKey")

        if (configuration.isEnableMessagesEnrichment)
            syncWithEnrichment(sessionKey, sv, geoMessageId)
        else
            sync(sessionKey, sv)

    }

    /**
     * funName is passed to the Mechanism both as an argument and under "function" in its data map,
     * next to a fixed "class" entry, so analytics can tell which call failed.
     */
    private fun sendAnalytics(e: Exception, funName: String) {
        val errorEvent = ExceptionEvent(e)
        val mechanism =
            Mechanism(
                true, funName, "Message receive handling failed", false,
                mapOf("class" to "SyncController", "function" to funName)
            )
        errorEvent.mechanism = (mechanism)
        analyticsEventManager.transferExceptionEvent(errorEvent)
    }

    private fun storeReadMessages(readMessageIds: List<String>) {
        // An empty list does nothing; any read id clears all unread messages in local preferences
        // before the ids are broadcast.
        if (readMessageIds.isNotEmpty()) {
            pushRepo.localPreferences.removeUnreadMessages()
            Logger.d("Read message ids: $readMessageIds")
            PushBroadcastReceiver.messagesWereRead(
                applicationContext,
                configuration.permissionsPrefix,
                ArrayList(readMessageIds)
            )
        }
    }

    private suspend fun storeReceivedMessages(receivedMessages: List<PushMessage>) {
        if (receivedMessages.isNotEmpty()) {
            Logger.d("Received message ids count: [${receivedMessages.size}] ")

            // Ids are collected before filtering, so every id in the batch is recorded and
            // acknowledged, including ones already stored.
            val receivedMessagesIds: Set<String> = receivedMessages.map { it.messageId }.toHashSet()
            val oldIds = pushRepo.localPreferences.getReceivedMessageIds()


            // only messages not yet stored are passed on
            val newMsgs = receivedMessages.toMutableList()
            // For example, received A, B, C with stored ids {B}: only A and C are broadcast, but
            // A, B and C are all added to the received set.
            newMsgs.removeAll { oldIds.contains(it.messageId) }

            if (newMsgs.isNotEmpty())
                PushBroadcastReceiver.saveMessages(
                    applicationContext,
                    configuration.permissionsPrefix,
                    ArrayList(newMsgs)
                )

            // mark message as received
            pushRepo.localPreferences.addReceivedMessageIds(receivedMessagesIds)
            // The whole stored received-id set is acknowledged, not just this batch, so ids whose
            // earlier acknowledgement failed are sent again here.
            val rpDto = pushRepo.remoteApi.markMessagesAsReceived(
                pushRepo.localPreferences.getReceivedMessageIds()
            )

            // A Fail result is only reported. A Success lists ids the server accepted, and these
            // leave the local set so they are not acknowledged again.
            for (rp in rpDto) {
                if (rp is Result.Fail) {
                    sendAnalytics(
                        Exception(rp.cause),
                        "markMessagesAsReceived"
                    )

                } else if (rp is Result.Success) {
                    pushRepo.localPreferences.removeReceivedMessages(rp.value.toSet())

                }
            }

        }
    }

    @Throws(PushServerInteractionException::class)
    override suspend fun sync(sessionKey: String?, serverId: String) {
        Logger.d("Sync: sessionKey = $sessionKey serverId = $serverId")

        var hasMoreMessages = true
        // The token is stored per serverId, so syncs against different servers resume
        // independently.
        var syncToken: String? = pushRepo.localPreferences.getSyncToken(serverId)
        do {
            Logger.d(
                "Sync one step: sessionKey = $sessionKey syncToken = $syncToken serverId = $serverId"
            )
            val rp = pushRepo.remoteApi.getMessages(sessionKey, syncToken, serverId)

            Logger.d("syncOneStep received: $rp")

            if (rp is Result.Success<SyncMessagesResponse>) {
                rp.value.pushMessages?.let { storeReceivedMessages(it.map { it.toPushMessage(serverId)}) }
                rp.value.readMessageIds?.let { storeReadMessages(it) }

                // The comparison with true treats a missing flag as false and ends the loop.
                hasMoreMessages = rp.value.needYetAnotherRequest == true
                if (hasMoreMessages) {
                    Logger.d("doSync: has more messages")
                }

                rp.value.nextSyncToken?.let {
                    // The literal string "null" is ignored: the previous token stays in use and
                    // nothing is saved.
                    if(it=="null")
                        return@let
                    syncToken = it
                    pushRepo.localPreferences.setSyncToken(it, serverId)
                }


                val ids = mutableSetOf<String>()
                // Only the part after the last colon is kept, on the raw message ids. For example,
                // "a:b:42" becomes "42", and an id without a colon is kept whole.
                rp.value.pushMessages?.forEach { ids.add(it.messageId.split(":").last()) }
                pushProcessedIdsStorage.addIdsSet(ids)
                waitingPushIdsStorage.removeIds(ids)

            } else if (rp is Result.Fail) {
                // A failure ends the loop without touching the stored token, so the next sync
                // resumes from the same token.
                sendAnalytics(Exception(rp.cause), "syncWithEnrichment")

                hasMoreMessages = false
                Logger.d("doSync: has no more messages")
            }
            Logger.d("doSync: step finished")

        } while (hasMoreMessages)

        // --- check waiting ids
        val nextWaiting = waitingPushIdsStorage.getNextId()
        // Any id still waiting means a push the finished sync may not have covered. It is removed
        // before recursing, so each pass consumes one waiting id instead of finding the same one
        // again.
        if (nextWaiting.isNotEmpty()) {
            Logger.d("doSync: repeat by waiting in storage (nextId = $nextWaiting)")
            waitingPushIdsStorage.removeId(nextWaiting)
            // Each waiting id adds one nested call, so call depth grows with the number of ids
            // waiting in storage.
            sync(sessionKey, serverId)
        }
    }

    override suspend fun syncWithEnrichment(sessionKey: String?, serverId: String, geoMessageId: String?) {
        Logger.d("SyncWithEnrichment: sessionKey = $sessionKey serverId = $serverId")

        var hasMoreMessages = true
        var syncToken: String? = pushRepo.localPreferences.getSyncToken(serverId)
        do {
            // --- get location

            var longtitude: String? = null
            var latitude: String? = null

            // The location is read on every step, so each page request carries the current
            // coordinates; a missing provider or location sends null for both.
            val locationProvider = pushController.locationProvider
            if (locationProvider != null) {
                val loc = locationProvider.getLocation()
                if (loc != null) {
                    longtitude = loc.longitude.toString()
                    latitude = loc.latitude.toString()
                }
            }

            Logger.d(
                "Sync one step with enrichment: sessionKey = $sessionKey syncToken = $syncToken serverId = $serverId geoMessageId = $geoMessageId longitude = $longtitude latitude = $latitude"
            )

            // geoMessageId is sent unchanged with every page of this run and with any recursive
            // rerun.
            val rp = pushRepo.remoteApi.getMessagesWithEnrichment(
                sessionKey, syncToken, serverId, geoMessageId, longtitude, latitude
            )

            Logger.d("syncOneStep received: $rp")

            if (rp is Result.Success<SyncMessagesWithEnrichmentResponse>) {

                rp.value.pushMessages?.let { storeReceivedMessages(it.map { it.toPushMessage(serverId)}) }
                rp.value.readMessageIds?.let { storeReadMessages(it) }

                rp.value.nextSyncToken


                hasMoreMessages = rp.value.needYetAnotherRequest == true
                if (hasMoreMessages) {
                    Logger.d("doSync: has more messages")
                }

                rp.value.nextSyncToken?.let {
                    if(it=="null")
                        return@let
                    syncToken = it
                    pushRepo.localPreferences.setSyncToken(it, serverId)
                }

                val ids = mutableSetOf<String>()
                rp.value.pushMessages?.forEach { ids.add(it.messageId.split(":").last()) }
                pushProcessedIdsStorage.addIdsSet(ids)
                waitingPushIdsStorage.removeIds(ids)
            } else if (rp is Result.Fail) {
                // Same outcome as the plain sync failure branch: the loop ends and the stored
                // token is left as it was.
                hasMoreMessages = false
                Logger.d("doSync: has no more messages")
                sendAnalytics(Exception(rp.cause), "syncWithEnrichment")
            }
            Logger.d("doSync: step finished")

        } while (hasMoreMessages)

        // --- check waiting ids
        val nextWaiting = waitingPushIdsStorage.getNextId()
        if (nextWaiting.isNotEmpty()) {
            Logger.d("doSyncWithEnv: repeat by waiting in storage (nextId = $nextWaiting)")
            waitingPushIdsStorage.removeId(nextWaiting)
            // The rerun keeps the same sessionKey, serverId and geoMessageId and reads a fresh
            // token from preferences.
            syncWithEnrichment(sessionKey, serverId, geoMessageId)
        }
    }


}
