/*
 * Gives a host app an IPushController it can build from any Context. getInstance constructs a
 * fresh wrapper, and the wrapper's init block asks DaggerInjector for the library component and
 * injects the pushController field. Every IPushController member is then forwarded unchanged to
 * that injected implementation, so the wrapper keeps no state of its own beyond that reference.
 */
package com.elvevan.android.push_lite

import android.content.Context

import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.repo.location.LocationProvider
import com.elvevan.android.push_lite.repo.push.remote.model.external.PushDeviceInfoExternal

import javax.inject.Inject

import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

/**
 * Helper class to be used by host app
 */
class PushController private constructor(context: Context): IPushController {

    @Inject
    lateinit var pushController: IPushController

    init {
        // This runs in the constructor, so pushController is set before any forwarding member can
        // be reached; reading the lateinit field before injection would throw.
        DaggerInjector.getOrCreateLibComponent(context).inject(this)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PushController {
            // No instance is cached here; each call builds and injects a new wrapper.
            return PushController(context)
        }
    }

    override val deviceInfo: PushDeviceInfoExternal
        get() = pushController.deviceInfo

    override val deviceAddress: String?
        get() = pushController.deviceAddress

    override var deviceUid: String
        get() = pushController.deviceUid
        set(deviceUuid) {
            pushController.deviceUid = deviceUuid
        }

    override fun setLogPrefix(logPrefix: String) {
        pushController.setLogPrefix(logPrefix)
    }

    override val version: String
        get() = pushController.version

    override fun init() {
        pushController.init()
    }

    override var locationProvider: LocationProvider?
        get() = pushController.locationProvider
        set(locationProvider) {
            pushController.locationProvider = locationProvider
        }

    @Throws(PushServerErrorException::class)
    override fun resetCounterSync() {
        pushController.resetCounterSync()
    }

    override fun notifyMessageUpdateNeeded() {
        pushController.notifyMessageUpdateNeeded()
    }

    override fun notifyMessageRead(messageId: String) {
        pushController.notifyMessageRead(messageId)
    }

    override fun notifyMessageRead(messageIdList: List<String>) {
        pushController.notifyMessageRead(messageIdList)
    }
}
