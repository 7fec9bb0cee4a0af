/*
 * Sends device analytics to a server. Each call maps the device model, and the event if there is
 * one, into a request DTO, appends a fixed path to the configured primary URL, calls the API, and
 * turns its Fail or Success into a Result. No state is kept between calls.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.model.DeviceSettingsModel
import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel
import com.elvevan.android.push_lite.analytics.dto.AcceptEventRequest
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.arch.Result as ArchResult

internal class AnalyticsEventDataSourceDefault(
	val api: AnalyticsApi,
	val networkConfiguration: NetworkConfiguration
) : AnalyticsEventDataSource {

	override suspend fun manageSettings(deviceInfo: PushDeviceInfoModel): Result<DeviceSettingsModel> {
		val request = deviceInfo.toManageSettingRequest()
		// The path already starts with a slash, so primaryServerUrl is joined as it stands, with
		// no separator added.
		val serverUrl = networkConfiguration.primaryServerUrl + "/device-analytic/manageSettings"

		val response = api.manageSettings(serverUrl, request)
		// Only sendRemoteEvents is kept from the response, and a Fail passes its cause through as
		// the failure.
		return when (response) {
			is ArchResult.Fail -> Result.failure(response.cause)

			is ArchResult.Success -> DeviceSettingsModel(
				response.value.deviceSettings.sendRemoteEvents
			).let { Result.success(it) }
		}
	}

	override suspend fun sentEvent(
		event: AnalyticsEvent,
		deviceInfo: PushDeviceInfoModel
	): Result<Ok> {
		val request = AcceptEventRequest(
			EventMapper.mapToEventDto(event),
			deviceInfo.toPushDeviceInfo()
		)

		val serverUrl = networkConfiguration.primaryServerUrl + "/device-analytic/acceptEvent"

		val response = api.acceptEvent(serverUrl, request)
		// The response body is dropped on success, so callers get only an Ok marker.
		return when (response) {
			is ArchResult.Fail -> Result.failure(response.cause)

			is ArchResult.Success -> Result.success(Ok())
		}
	}

	companion object {
		const val TAG = "push_lite.analytics"
	}
}
