/*
 * Marks push messages as read from a WorkManager background job. sendMessageRead puts the ids into
 * the work input and enqueues them under one unique name, so a new request is appended behind
 * pending or running work. When the job runs, ids are given a server prefix and merged into the
 * unread ids kept in local preferences, and that whole stored set is sent to the remote API. Each
 * successful result is broadcast, each failure is logged, reported to analytics and broadcast as
 * an error, and the stored set is cleared only when nothing failed.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class MessageReadWorker(private val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var pushRepo: PushRepo

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var networkConfiguration: NetworkConfiguration

    @Inject
    lateinit var analyticsEventManager: EventManager

    /**
     * Returns success even when some results failed, so WorkManager does not retry this run; the
     * unread ids left in preferences are sent again by the next run instead.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        Logger.d("Start MessageReceiverWorker...")
        delegateIntent()
        return ListenableWorker.Result.success()
    }

    init {
        DaggerInjector.getOrCreateLibComponent(context).inject(this)
    }

    private suspend fun delegateIntent() {
        Logger.d("Handle ACTION_READ_MESSAGE")
        // toSet drops duplicates after prefixing, e.g. with primaryServerId "s1" the input ["42",
        // "42", "s2:7"] becomes {"s1:42", "s2:7"}.
        val messageIdList = getMessageIdList(inputData).toSet()
        pushRepo.localPreferences.addUnreadMessageIds(messageIdList)
        Logger.d("Run mark message as read messageIds = $messageIdList")
        // Reads back the whole stored set, not just this request's ids, so ids kept from an
        // earlier failed run are sent along with the new ones.
        val unreadMessageIds = pushRepo.localPreferences.getUnreadMessageIds()
        var anyFailed = false
        pushRepo.remoteApi.markMessagesAsRead(unreadMessageIds)
            .forEach { markAsReadResult ->
                when (markAsReadResult) {
                    is com.elvevan.android.push_lite.repo.push.arch.Result.Success -> {
                        // Broadcasts the value of each successful result under the configured
                        // permissions prefix.
                        PushBroadcastReceiver.messagesWereRead(
                            applicationContext,
                            configuration.permissionsPrefix,
                            markAsReadResult.value
                        )
                    }
                    is com.elvevan.android.push_lite.repo.push.arch.Result.Fail -> {
                        anyFailed = true
                        // Wraps the cause so it can be reported as an ExceptionEvent and its
                        // message sent with the error broadcast.
                        val e = Exception(markAsReadResult.cause)
                        Logger.e("Message read handling failed ${e.message}")
                        sendAnalytics(e, "doWork")
                        PushBroadcastReceiver.sendError(
                            context,
                            configuration.permissionsPrefix,
                            e.message
                        )
                    }
                }
            }
        // This runs only when no result was Fail. After a Fail, or if an exception escapes
        // the call or the loop, the stored ids stay for a later run.
        if (!anyFailed) {
            pushRepo.localPreferences.removeUnreadMessages()
        }
    }

    /**
     * A missing array gives an empty list; an id containing a colon is taken to carry its own
     * server prefix and is kept unchanged.
     */
    private fun getMessageIdList(data: Data) = data.getStringArray(EXTRA_KEY_ID).orEmpty()
        // Ids without a server prefix get the primary serverId
        .map { messageId ->
            if (messageId.contains(":")) messageId else "${networkConfiguration.primaryServerId}:$messageId"
        }

    /**
     * Reports the failure as a handled exception, tagging its mechanism with this class and the
     * given function name.
     */
    private fun sendAnalytics(e: Exception, funName: String) {
        val event = ExceptionEvent(e)
        event.mechanism = Mechanism(
            handled = true,
            type = funName,
            description = "Message read handling failed",
            data = mapOf(
                "class" to "MessageReadWorker",
                "function" to funName
            )
        )
        analyticsEventManager.transferExceptionEvent(event)
    }

    companion object {
        /**
         * Shared by sendMessageRead, which writes the ids, and getMessageIdList, which reads them
         * back.
         */
        private const val EXTRA_KEY_ID = "key.id"
        private const val MESSAGE_READ_WORKER_NAME = "MESSAGE_READ_WORKER_NAME"

        /**
         * saveToStorage is called only when the enqueue operation's state, read at once, is
         * IN_PROGRESS.
         */
        fun sendMessageRead(context: Context, messageIdList: List<String>, saveToStorage: () -> Unit) {
            val data = Data.Builder()
                .putStringArray(EXTRA_KEY_ID, messageIdList.toTypedArray())
                .build()
            val workRequest = OneTimeWorkRequest.Builder(MessageReadWorker::class.java)
                .setInputData(data)
                .build()

            // If work with this name is already pending or running, this request and its ids
            // are appended and run after it.
            val operation = WorkManager.getInstance(context)
                .enqueueUniqueWork(MESSAGE_READ_WORKER_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
            // This reads the LiveData value synchronously; if no state has been posted yet it is
            // null and saveToStorage is not called.
            val state = operation.state.value
            if (state is Operation.State.IN_PROGRESS) {
                saveToStorage()
            }
            Logger.d("Current worker state: $state")
        }
    }
}
