/*
 * Implements the push controller on top of PushRepo, whose local preferences hold the device
 * address and uid and whose remote API serves synchronous calls, while registration, read receipts
 * and forced syncs are handed to background workers. Registration starts in init, which runs only
 * in the app's main process, and again each time the device uid is set. Logging switches and the
 * tag prefix are set on the global Logger, so they affect every Logger user in the process.
 */
package com.elvevan.android.push_lite

import android.app.ActivityManager
import android.content.Context
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.location.LocationProvider
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.elvevan.android.push_lite.repo.push.remote.model.external.PushDeviceInfoExternal
import com.elvevan.android.push_lite.repo.push.remote.model.external.toExternal
import com.elvevan.android.push_lite.utils.getMetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class InnerPushControllerImpl(context: Context, internal val pushRepo: PushRepo, deviceInfo: PushDeviceInfo) : IPushController {
    override var locationProvider: LocationProvider? = null

    private val pushDeviceInfo: PushDeviceInfo = deviceInfo

    private val appContext: Context = context.applicationContext

    init {
        Logger.d("Push controller created")
    }

    override fun notifyMessageRead(messageIdList: List<String>) {
        Logger.d("Call notifyMessageRead: %s", messageIdList)
        // The lambda is handed to MessageReadWorker, which decides whether and when it runs; when
        // it runs it saves the whole list as unread IDs in local preferences.
        MessageReadWorker.sendMessageRead(appContext, messageIdList) {
            pushRepo.localPreferences.addUnreadMessageIds(messageIdList.toSet())
        }
    }

    override fun notifyMessageRead(messageId: String) {
        Logger.d("Call notifyMessageRead: %s", messageId)
        // Same flow as the list overload, with the single ID wrapped in a one-element list and
        // set.
        MessageReadWorker.sendMessageRead(appContext, listOf(messageId)) {
            pushRepo.localPreferences.addUnreadMessageIds(setOf(messageId))
        }
    }

    private fun getCurrentProcessName(): String {
        val pid = android.os.Process.myPid()
        val manager = appContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list or no entry matching this pid yields an empty name, so init then
        // stops.
        for (processInfo in manager.runningAppProcesses ?: return "") {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return ""
    }

    override fun init() {
        val appProcessName = appContext.applicationInfo.processName
        val currentProcessName = getCurrentProcessName()
        // Comparing with the manifest process name keeps registration to the main process; a
        // secondary process, such as ":remote", returns here without registering.
        if (currentProcessName != appProcessName) {
            Logger.d("Stop init. Another process is coming.")
            return
        }
        Logger.d("Call init")
        // Logging stays off unless the manifest metadata flag is true, because the default passed
        // is false.
        Logger.isLoggable = appContext.getMetaData().getBoolean("com.pushserver.android.logs", false)
        Logger.d("start RegistrationWorker.register")
        RegistrationWorker.register(appContext)
    }

    override fun notifyMessageUpdateNeeded() {
        Logger.d("Call notifyMessageUpdateNeeded")
        // A force sync is skipped while no device address is stored.
        if (pushRepo.localPreferences.getDeviceAddress() == null) {
            Logger.d("Can`t perform notifyMessageUpdateNeeded due empty deviceAddress")
            return
        }
        Logger.d("Send message received force = true, serverId = null ")
        MessageReceiverWorker.sendForceSync(appContext)
    }

    /**
     * @throws PushServerErrorException
     */
    @Throws(PushServerErrorException::class)
    override fun resetCounterSync() {
        Logger.d("Call resetCounterSync")
        // runBlocking holds the calling thread until the remote call finishes, with the call
        // itself running on the IO dispatcher.
        runBlocking(Dispatchers.IO) {
            // A null stored address is passed on as is, and a Fail result becomes
            // PushServerErrorException, using the stack trace text when the cause has no message.
            val result: Result<Any?> = pushRepo.remoteApi.resetCounterSync(pushRepo.localPreferences.getDeviceAddress())
            (result as? Result.Fail)?.let { throw PushServerErrorException(it.cause.message ?: it.cause.stackTraceToString()) }
        }
    }

    override val deviceAddress: String?
        get() {
            Logger.d("Call getDeviceAddress")
            return pushRepo.localPreferences.getDeviceAddress()
        }

    override var deviceUid: String
        get() {
            Logger.d("Call getDeviceUid")
            return pushRepo.localPreferences.getDeviceUuid()
        }
        set(value) {
            Logger.d("Call setDeviceUid: %s", value)
            pushRepo.localPreferences.setDeviceUuid(value)
            Logger.d("start RegistrationWorker.register")
            // Every uid change, even to the same value, schedules registration again.
            RegistrationWorker.register(appContext)
        }

    override fun setLogPrefix(logPrefix: String) {
        Logger.TAG_PREFIX = logPrefix
    }

    override val version: String
        get() {
            return "3.11.1"
        }

    override val deviceInfo: PushDeviceInfoExternal
        get() {
            // Built fresh on each read, and it goes through the deviceAddress getter, so it also
            // logs that call.
            return pushDeviceInfo.toExternal(deviceAddress)
        }

}
