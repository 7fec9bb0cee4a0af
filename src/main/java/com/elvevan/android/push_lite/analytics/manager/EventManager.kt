/*
 * One contract for reporting: manageSettings receives the device's ids, address, package and
 * system info, and each transfer call takes one event of its kind.
 */
package com.elvevan.android.push_lite.analytics.manager

import com.elvevan.android.push_lite.analytics.data.SystemInfo
import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.MessageEvent

/** Sends the library's analytics events once the server's device settings allow it. */
interface EventManager {
    fun manageSettings(providerUid: String, deviceUid: String, deviceAddress: String, packageName: String, systemInfo: SystemInfo)

    fun transferEvent(event: AnalyticsEvent)

    fun transferExceptionEvent(event: ExceptionEvent)

    /**
     * Takes the event together with manageSettings' inputs, all except deviceAddress.
     */
    fun transferExceptionEventUnderRegistration(event: ExceptionEvent, providerUid: String, deviceUid: String, packageName: String, systemInfo: SystemInfo)

    fun transferMessageEvent(event: MessageEvent)
}
