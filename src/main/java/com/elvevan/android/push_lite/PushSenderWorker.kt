/*
 * Receives incoming push bundles, copies them into WorkManager input data and enqueues one unique
 * work per messageId, then decides in doWork how each push is handled. The worker first updates or
 * removes the server entry for the push's server code. It then uses local preferences to skip
 * pushes already seen by serverMessageId and session key, and either hands the push to the
 * notification dispatcher or broadcasts it. For full-content pushes it starts
 * MessageReceiverWorker, whose callback records the id in the pending storage. Non-technical
 * pushes end with a receipt sent to the server and an ack through the push client for the PNS
 * name, with failures sent to analytics as exception events.
 */
package com.elvevan.android.push_lite

import android.content.Context
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.di.module.DataModule
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.utils.isEdnaPush
import javax.inject.Inject
import javax.inject.Named

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class PushSenderWorker constructor(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    companion object {

        private const val WORKER_NAME = "pushSenderWorker"

        private const val PUSH_SERVER_CODE = "ps"
        //messageId пушки
        private const val PUSH_MESSAGE_ID = "messageId"
        private const val PUSH_ALERT = "alert"
        private const val PUSH_SESSION_KEY = "sessionKey"
        private const val PUSH_ONLY_SHORT_MESSAGE = "onlyPush"
        private const val FORCE_DRAW_NOTIFICATION = "forceDrawNotification"

        private const val PUSH_SERVER_MESSAGE_ID = "serverMessageId"
        private const val ALT_URL = "altUrl"

        /**
         * Key added by onNewPush to carry the PNS name; it is written after the push keys, so a
         * push key with the same name is overwritten.
         */
        private const val EXTRA_PNS_NAME = "extra.pns_name"

        /**
         * Copies each bundle value through getString, so only string values carry over into the
         * work input.
         */
        fun onNewPush(context: Context, pnsName: String, incomeMessage: Bundle) {
            Logger.i("Send new push")
            val builder = Data.Builder()
            for (key in incomeMessage.keySet()) {
                builder.putString(key, incomeMessage.getString(key))
            }
            builder.putString(EXTRA_PNS_NAME, pnsName)
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(PushSenderWorker::class.java)
                .setInputData(builder.build()).build()

            // With KEEP, a second push with the same messageId is dropped while the first work
            // still exists; for messageId "42" the name is "pushSenderWorker:42", and a push
            // without messageId gets a name ending in "null", shared by all such pushes.
            val workName = "$WORKER_NAME:${incomeMessage.getString(PUSH_MESSAGE_ID)}"
            Logger.i("Start work with name: $workName")

            WorkManager.getInstance(context).enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.KEEP,
                oneTimeWorkRequest
            )
        }
    }

    init {
        // Injection runs in init so every lateinit field below is set before doWork reads it.
        DaggerInjector.getOrCreatePushComponent(context).inject(this)
    }

    @Inject
    lateinit var pushRepo: PushRepo

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var networkConfiguration: NetworkConfiguration

    @Inject
    lateinit var notificationDispatcher: NotificationDispatcher

    @Inject
    lateinit var analyticsEventManager: EventManager

    /**
     * Ids of pushes whose message processing was requested; filled only from MessageReceiverWorker
     * callbacks.
     */
    @Inject
    @Named(DataModule.PENDING_PROCESSING_PUSH_IDS_STORAGE)
    lateinit var waitingPushIdsStorage: IdsStorage

    override suspend fun doWork(): Result {

        Logger.d("Start PushSenderWorker...")

        // Rebuilds a Bundle from the input map, so the extra.pns_name entry is part of pushMessage
        // as well.
        val pushMessage = bundleOf(*inputData.keyValueMap.toList().toTypedArray())
        if (!isEdnaPush(pushMessage)) {
            Logger.d("Can`t find required params in push/data")
            return Result.failure()
        }

        // An altUrl with a server code updates the server list; without altUrl, the entry for that
        // code is removed.
        if (pushMessage.containsKey(ALT_URL)) {
            val altUrl = pushMessage.getString(ALT_URL)
            val serverCode = pushMessage.getString(PUSH_SERVER_CODE)
            if (serverCode != null && altUrl != null) {
                networkConfiguration.updateServerList(serverCode, altUrl)
            }
        } else {
            val oldServerId = networkConfiguration.getServerId(pushMessage.getString(PUSH_SERVER_CODE))
            networkConfiguration.removeServerById(oldServerId)
        }
        // Read after the update or removal above so the id matches the current server list.
        val serverId = networkConfiguration.getServerId(pushMessage.getString(PUSH_SERVER_CODE))

        val serverMessageId = pushMessage.getString(PUSH_SERVER_MESSAGE_ID)
        // For an already seen serverMessageId, only technical pushes get further handling here; a
        // repeated regular push skips to the final block and reports receipt again.
        val isPushReceived = pushRepo.localPreferences.isPushReceived(serverMessageId)
        if (isPushReceived) {
            Logger.d("push with same serverMessageId is already handled with id $serverMessageId")
            if (pushMessage.isTechnicalPush()) {
                if (pushRepo.localPreferences.isTechnicalPushReceived(serverMessageId)) {
                    Logger.d("Technical push $pushMessage was received.")
                    return Result.success()
                } else {
                    Logger.d("Technical push $pushMessage is coming...")
                    // Marked before the session key check, so a later copy of this technical push
                    // returns early even if the session key was already known.
                    pushRepo.localPreferences.markTechnicalPushReceived(serverMessageId)

                    val sessionKey = pushMessage.getString(PUSH_SESSION_KEY)
                    val isSessionKeyBundleExists = pushRepo.localPreferences.containsSessionKey(sessionKey)

                    if (!isSessionKeyBundleExists) {
                        pushRepo.localPreferences.addSessionKey(sessionKey)
                        Logger.d("Send message received")
                        MessageReceiverWorker.sendMessageReceived(
                            context,
                            sessionKey,
                            serverId,
                            serverMessageId
                        ) {
                            // A null serverMessageId is not stored in the pending ids.
                            if (serverMessageId != null) {
                                waitingPushIdsStorage.addId(serverMessageId)
                            }
                        }
                    }
                }
            }
        } else {

            // First time this serverMessageId is seen.
            val sessionKey = pushMessage.getString(PUSH_SESSION_KEY)

            if (pushMessage.isTechnicalPush()) {
                if (pushRepo.localPreferences.isTechnicalPushReceived(serverMessageId)) {
                    Logger.d("Technical push $pushMessage was received.")
                    return Result.success()
                }
                Logger.d("Technical push $pushMessage is coming...")
                val isContainsSessionKey = pushRepo.localPreferences.containsSessionKey(sessionKey)
                // Here the technical push is marked received only when its session key is new; it
                // is never marked as a regular received push.
                if (!isContainsSessionKey) {
                    pushRepo.localPreferences.addSessionKey(sessionKey)
                    pushRepo.localPreferences.markTechnicalPushReceived(serverMessageId)
                }
            } else {
                // Regular pushes are marked received before the session key check, so a push with
                // a known session key is still recorded but shows no notification.
                pushRepo.localPreferences.markPushReceived(serverMessageId)
                val isContainsSessionKey = pushRepo.localPreferences.containsSessionKey(sessionKey)
                if (!isContainsSessionKey) {
                    pushRepo.localPreferences.addSessionKey(sessionKey)
                    val alertText = pushMessage.getString(PUSH_ALERT)
                    Logger.d("New edna push message received: alertText = $alertText with data: $pushMessage")

                    // Combines both ids, e.g. serverId "s1" and serverMessageId "m7" give "s1:m7".
                    val fullMessageId = "$serverId:$serverMessageId"

                    Logger.d("Show push bundle: $pushMessage")
                    // toBoolean gives true only for "true" in any case; a missing key gives false
                    // and the push goes to the broadcast path.
                    val forceDrawNotification = pushMessage.getString(FORCE_DRAW_NOTIFICATION).toBoolean()
                    Logger.d("Show push internal: $forceDrawNotification")

                    if (forceDrawNotification) {
                        notificationDispatcher.processRemoteMessage(pushMessage)
                    } else {
                        PushBroadcastReceiver.sendNewPushMessage(
                            context, configuration.permissionsPrefix,
                            fullMessageId,
                            alertText, pushMessage
                        )
                    }
                }
            }

            // Both technical and regular first-seen pushes reach this check; only onlyPush equal
            // to "true" skips requesting the full message.
            if (pushMessage.containsKey(PUSH_ONLY_SHORT_MESSAGE) && pushMessage.getString(PUSH_ONLY_SHORT_MESSAGE).toBoolean()) {
                Logger.d("Message without full content")
            } else {
                Logger.d("Message has full content")
                MessageReceiverWorker.sendMessageReceived(context, sessionKey, serverId, serverMessageId) {
                    if (serverMessageId != null) {
                        waitingPushIdsStorage.addId(serverMessageId)
                    }
                }
            }

        }

        // Technical pushes are never reported as received to the server or acked.
        if (!pushMessage.isTechnicalPush()) {
            Logger.d("Sending push received (to server and cloud)")
            val pnsName = inputData.getString(EXTRA_PNS_NAME)
            sendReceivedToServer(serverId, pushMessage, pnsName)
        }

        return Result.success()
    }

    /**
     * A push counts as technical when it has a non-empty session key and no alert; an alert of ""
     * still makes it non-technical because only null is tested.
     */
    private fun Bundle.isTechnicalPush(): Boolean {
        val sessionKey = this.getString(PUSH_SESSION_KEY)
        val alertText = this.getString(PUSH_ALERT)
        return !sessionKey.isNullOrEmpty() && alertText == null
    }

    /**
     * type and value are used only when both are given; otherwise the event is built from the
     * exception alone.
     */
    private fun sendAnalytics(
        e: Exception,
        funName: String,
        description: String,
        type: String? = null,
        value: String? = null
    ) {
        val exceptionEvent = if (type != null && value != null) {
            ExceptionEvent(e, type, value)
        } else {
            ExceptionEvent(e)
        }
        exceptionEvent.mechanism = Mechanism(
            handled = true,
            type = funName,
            description = description,
            synthetic = false,
            data = mapOf(
                "class" to "PushSenderWorker",
                "function" to funName
            )
        )
        analyticsEventManager.transferExceptionEvent(exceptionEvent)
    }

    /**
     * Reports receipt to the backend by serverMessageId, then acks to the push client chosen by
     * PNS name; the second step runs even when the first is skipped or fails.
     */
    private suspend fun sendReceivedToServer(
        serverId: String?,
        pushMessage: Bundle,
        pnsName: String?
    ) {

        val id = pushMessage.getString(PUSH_SERVER_MESSAGE_ID)
        if (id == null) {
            Logger.d("Empty serverMessageId, can`t send received to server")
        } else {
            Logger.d("Sending push received to server")
            // A null serverId is sent as an empty string and a null pnsName as "unknown".
            val result = pushRepo.remoteApi.markPushAsReceived(
                id,
                serverId.orEmpty(),
                pnsName ?: "unknown"
            )

            //analytics
            if (result is com.elvevan.android.push_lite.repo.push.arch.Result.Fail) {
                val e = Exception(result.cause)
                sendAnalytics(
                    e,
                    "sendReceivedToServer",
                    "Sending push received to server error",
                    e.javaClass.name,
                    e.message ?: e.cause?.message ?: "unknown"
                )
                Logger.d("markPushAsReceived exception: $e")
            }
        }
        // A pnsName with no matching client leads to no ack and no analytics event.
        if (pnsName != null) {
            val client = configuration.getPushClient(pnsName)
            client?.sendAck(context, pushMessage.getString(PUSH_MESSAGE_ID))
        } else {
            // Without a PNS name no client can be looked up, so the case is sent to analytics with
            // no type or value.
            sendAnalytics(NullPointerException("pnsName == null"),
                "sendReceivedToServer",
                "Empty serverMessageId, can`t send received to server"
            )
            Logger.d("Empty serverMessageId, can`t send received to server")
        }
    }

}
