/*
 * Routes analytics events by a remote settings flag. When sending is enabled, events get device
 * fields and system tags and go out through the repository. While the flag is unknown they go to
 * the local event store, and once it is disabled they are dropped. Settings requests and sends run
 * on an IO coroutine scope, and every successful send or enabling settings response flushes the
 * stored backlog.
 */
package com.elvevan.android.push_lite.analytics.manager

import com.elvevan.android.push_lite.analytics.EventRepo
import com.elvevan.android.push_lite.analytics.data.SystemInfo
import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.MessageEvent
import com.elvevan.android.push_lite.analytics.data.events.User
import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel
import com.elvevan.android.push_lite.analytics.local.EventLocalStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

public class EventManagerDefault(
    private val repo: EventRepo,
    private val eventLocalStore: EventLocalStore
) : EventManager {

    /**
     * Null means no settings request has succeeded yet, so events are stored locally; true sends
     * them; false drops them.
     */
    private var sendRemoteEvents: Boolean? = null
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later launches still
     * run.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Device fields from the last settings request; they are copied into every outgoing event and
     * passed to each send.
     */
    private var lastDeviceInfo: PushDeviceInfoModel = PushDeviceInfoModel.empty()
    private var systemInfo: SystemInfo = SystemInfo.empty()
    /**
     * Guards only the take-and-remove of stored events, so two concurrent flushes cannot pick up
     * the same batch.
     */
    private val mutex = Mutex()


    override fun manageSettings(
        providerUid: String,
        deviceUid: String,
        deviceAddress: String,
        packageName: String,
        systemInfo: SystemInfo
    ) {
        ioScope.launch {
            manageSettingsInternal(providerUid, deviceUid, deviceAddress, packageName, systemInfo)
        }
    }

    override fun transferEvent(event: AnalyticsEvent) {
        sendEvent(event)
    }

    override fun transferExceptionEvent(event: ExceptionEvent) {
        sendEvent(event)
    }

    override fun transferExceptionEventUnderRegistration(event: ExceptionEvent, providerUid: String, deviceUid: String, packageName: String, systemInfo: SystemInfo) {
        // Settings are resolved first in this same coroutine, so the checks below see its outcome.
        // With the empty address, known device info makes the settings step return early and the
        // current flag decides. When the flag is false, the event is dropped.
        ioScope.launch {
            manageSettingsInternal(providerUid, deviceUid, "", packageName, systemInfo)
            if (sendRemoteEvents == null) {
                saveEventToLocal(event)
            }
            if (sendRemoteEvents == true) {
                addBaseExtra(event, lastDeviceInfo)
                addDefaultTags(event)
                attemptToSend(event)
            }
        }
    }

    override fun transferMessageEvent(event: MessageEvent) {
        sendEvent(event)
    }

    private suspend fun manageSettingsInternal(
        providerUid: String,
        deviceUid: String,
        deviceAddress: String,
        packageName: String,
        systemInfo: SystemInfo
    ) {
        // Once device info is known, a call without an address changes nothing, not even the
        // stored system info. For example, after a call with address "A", a later call with ""
        // returns here and keeps "A".
        if (lastDeviceInfo != PushDeviceInfoModel.empty() && deviceAddress.isEmpty()) {
            return
        }
        this.systemInfo = systemInfo
        val pushDeviceInfoModel = PushDeviceInfoModel(
            appPackage = packageName,
            providerUid = providerUid,
            deviceUid = deviceUid,
            deviceAddress = deviceAddress,
            1
        )

        // Identical values skip the settings request once settings are known. A failed request
        // leaves sendRemoteEvents null, so a retry with the same values requests again.
        if (lastDeviceInfo == pushDeviceInfoModel && sendRemoteEvents != null) {
            return
        }

        // Stored before the request, so events sent meanwhile already carry the new fields.
        lastDeviceInfo = pushDeviceInfoModel

        val settingsResult = repo.manageSettings(pushDeviceInfoModel)
        // On failure the flag keeps its previous value, and stays null if it was never known.
        if (settingsResult.isSuccess) {
            val settings = settingsResult.getOrNull()
            // A successful but empty response disables sending.
            sendRemoteEvents = if (settings != null) settings.sendRemoteEvents else false
            if (sendRemoteEvents == true) {
                sendSavedEvents()
            }
        }
    }

    private fun saveEventToLocal(event: AnalyticsEvent) {
        eventLocalStore.saveEvent(event)
    }

    private fun sendEvent(event: AnalyticsEvent) {
        // The flag is read on the caller's thread at call time; only the send itself moves to the
        // IO scope.
        when (sendRemoteEvents) {
            true -> {
                ioScope.launch {
                    addBaseExtra(event, lastDeviceInfo)
                    addDefaultTags(event)
                    attemptToSend(event)
                }
            }

            null -> {
                saveEventToLocal(event)
            }

            else -> {

            }
        }
    }

    private fun addBaseExtra(event: AnalyticsEvent, pushDeviceInfoModel: PushDeviceInfoModel) {
        // Overwrites any values the caller put under these keys.
        event.extra["deviceUid"] = pushDeviceInfoModel.deviceUid
        event.extra["deviceAddress"] = pushDeviceInfoModel.deviceAddress
        event.extra["appPackage"] = pushDeviceInfoModel.appPackage
        event.user = User(pushDeviceInfoModel.deviceUid)
    }

    private fun addDefaultTags(event: AnalyticsEvent) {
        event.tags["osName"] = systemInfo.osName
        event.tags["osVersionMajor"] = systemInfo.osVersionMajor.toString()
        event.tags["osVersionMinor"] = systemInfo.osVersionMinor.toString()
        event.tags["osVersionPatch"] = systemInfo.osVersionPatch.toString()
        event.tags["deviceName"] = systemInfo.deviceName
        event.tags["isDebuggable"] = systemInfo.isDebuggable.toString()
        event.tags["deviceModel"] = systemInfo.deviceModel
        event.tags["launcherBundle"] = systemInfo.launcherName
        event.tags["launcherVersion"] = systemInfo.launcherVersion
        event.tags["libVersion"] = systemInfo.libVersion
        // Optional values are tagged only when present.
        systemInfo.libRustoreVersion?.let {
            event.tags["libRustoreVersion"] = it
        }
        systemInfo.libHuaweiVersion?.let {
            event.tags["libHuaweiVersion"] = it
        }
        systemInfo.networkType?.let {
            event.tags["networkType"] = it
        }
        systemInfo.signalStrength?.let {
            event.tags["signalStrength"] = it
        }
        // Applied last, so a push service key equal to a key above replaces that tag.
        systemInfo.pushServices.forEach { k, v ->
            event.tags[k] = v
        }
    }

    private suspend fun attemptToSend(event: AnalyticsEvent) {
        val result = repo.sentEvent(event, lastDeviceInfo)
        // A successful send triggers a retry of the stored backlog.
        if (result.isSuccess) {
            sendSavedEvents()
            return
        }
        if (result.isFailure) {
            saveEventToLocal(event)
        }
    }

    /**
     * Stored events are sent with the current device info, not the info from when they were saved.
     * Each failure is put back on its own, so one failed send does not lose the rest.
     */
    private suspend fun sendSavedEvents() {
        mutex.lock()
        val events = eventLocalStore.getAndRemoveSavedEvents()
        mutex.unlock()

        events?.let {
            it.forEach { event ->
                val result = repo.sentEvent(event, lastDeviceInfo)
                if (result.isFailure) {
                    eventLocalStore.saveEvent(event)
                }
            }
        }
    }
}
