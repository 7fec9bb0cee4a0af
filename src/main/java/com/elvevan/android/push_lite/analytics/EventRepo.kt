/*
 * Two contracts of the same shape for analytics: fetch the device's settings, and send one event
 * together with device info. A successful send carries only Ok.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.model.DeviceSettingsModel
import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel

/** Success marker of a request whose answer carries nothing. */
class Ok

interface EventRepo {
	suspend fun manageSettings(deviceInfo: PushDeviceInfoModel): Result<DeviceSettingsModel>

	suspend fun sentEvent(event: AnalyticsEvent, deviceInfo: PushDeviceInfoModel): Result<Ok>
}

/**
 * Mirrors EventRepo call for call, one layer below it.
 */
interface AnalyticsEventDataSource {
	suspend fun manageSettings(deviceInfo: PushDeviceInfoModel): Result<DeviceSettingsModel>

	suspend fun sentEvent(event: AnalyticsEvent, deviceInfo: PushDeviceInfoModel): Result<Ok>
}
