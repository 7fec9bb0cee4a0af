/*
 * Runs push message syncs from a WorkManager background job. sendMessageReceived and sendForceSync
 * both enqueue a one-time request under the same unique name with KEEP, so while such work is
 * pending or running a new request is dropped, not queued. When the job runs it first ends early
 * if the message id is already in the processed-ids storage. Otherwise it asks the sync controller
 * for a forced sync, or for a normal sync with the session key, server id and geo id from its
 * input.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.exception.PushServerInteractionException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.sync.ISyncController
import javax.inject.Inject
import javax.inject.Named

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class MessageReceiverWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var analyticsEventManager: EventManager

    @Inject
    lateinit var syncController: ISyncController

    @Inject
    @Named(Const.PUSH_PROCESSED_IDS_STORAGE)
    lateinit var pushProcessedIdsStorage: IdsStorage

    @Throws(PushServerInteractionException::class)
    override suspend fun doWork(): Result {
        Logger.d("Start MessageReceiverWorker...")
        // Defaults to false when the key is absent, so requests from sendMessageReceived take the
        // normal sync path.
        val forceSync = inputData.getBoolean(EXTRA_KEY_FORCE_SYNC, false)
        // Force-sync requests put no id, so for them this is null.
        val messageId = inputData.getString(EXTRA_KEY_ID)

        // An id already processed ends the run with success and no sync.
        if (pushProcessedIdsStorage.getAllIds().contains(messageId)) {
            Logger.d("message was already processed (id = $messageId)")
            return Result.success()
        }

        if (forceSync) {
            syncController.doForceSync()
        } else {
            delegateIntent()
        }
        // Success is returned after either path; a PushServerInteractionException thrown by the
        // sync controller is not caught here and leaves doWork.
        return Result.success()
    }

    @Throws(PushServerInteractionException::class)
    private suspend fun delegateIntent() {
        Logger.d("Handle ACTION_RECEIVED_MESSAGE")
        doSync(inputData)
    }

    @Throws(PushServerInteractionException::class)
    private suspend fun doSync(data: Data) {
        val sessionKey = data.getString(EXTRA_KEY_SESSION)
        val serverId = data.getString(EXTRA_KEY_SERVER_ID)
        Logger.d("Run sync with serverId = $serverId, sessionKey = $sessionKey")
        // Each of the three values is null when its key was not put; they are passed on as they
        // are.
        val geoId = data.getString(EXTRA_KEY_GEO_ID)
        syncController.doSync(sessionKey, serverId, geoId)
    }

    init {
        // Injects the fields during construction so they are set before doWork runs.
        DaggerInjector.getOrCreateLibComponent(context).inject(this)
    }

    companion object {
        /**
         * Shared by both senders, so a received-message request and a force-sync request cannot
         * both be pending at once.
         */
        private const val MESSAGE_RECEIVER_WORKER_NAME = "MessageReceiverWorkerName"

        private const val EXTRA_KEY_SESSION = "key.session"

        private const val EXTRA_KEY_GEO_ID = "key.geo.id"
        private const val EXTRA_KEY_FORCE_SYNC = "key.force.sync"

        private const val EXTRA_KEY_SERVER_ID = "key.serverId"
        private const val EXTRA_KEY_ID = "key.id"

        /**
         * msgId lets doWork skip messages already processed; saveToStorage, when given, runs only
         * if the operation state read right after enqueueing is IN_PROGRESS.
         */
        fun sendMessageReceived(
            context: Context,
            sessionKey: String?,
            serverId: String?,
            msgId: String?,
            saveToStorage: (() -> Unit)?
        ) {
            val data = Data.Builder()
                .putString(EXTRA_KEY_SESSION, sessionKey)
                .putString(EXTRA_KEY_SERVER_ID, serverId)
                .putString(EXTRA_KEY_ID, msgId)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(MessageReceiverWorker::class.java)
                .setInputData(data)
                .build()

            val operation =
                WorkManager.getInstance(context).enqueueUniqueWork(
                    MESSAGE_RECEIVER_WORKER_NAME,
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
            // A null state (not yet posted) does not count as in progress.
            val state = operation.state.value
            if (state is Operation.State.IN_PROGRESS && saveToStorage != null) {
                saveToStorage()
            }
            Logger.d("Current worker state: $state")
        }

        /**
         * Requests a forced sync with no message id; under KEEP it is dropped while any work under
         * this name is pending or running, including a normal sync.
         */
        fun sendForceSync(context: Context) {
            val data = Data.Builder()
                .putBoolean(EXTRA_KEY_FORCE_SYNC, true)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(MessageReceiverWorker::class.java)
                .setInputData(data)
                .build()

            val operation =
                WorkManager.getInstance(context).enqueueUniqueWork(
                    MESSAGE_RECEIVER_WORKER_NAME, ExistingWorkPolicy.KEEP, workRequest)
            // Logs the operation object itself, not its state.
            Logger.d("Current worker state: $operation")
        }
    }
}
