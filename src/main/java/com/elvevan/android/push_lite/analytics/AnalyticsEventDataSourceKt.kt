/*
 * Extension functions that turn the device model into request DTOs. The manage-settings request
 * wraps the same analytics info DTO that event requests carry, and five fields are copied one to
 * one.
 */
@file:JvmName("AnalyticsEventDataSourceKt")

package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel
import com.elvevan.android.push_lite.analytics.dto.ManageSettingRequest
import com.elvevan.android.push_lite.analytics.dto.PushDeviceAnalyticsInfoDto

internal fun PushDeviceInfoModel.toManageSettingRequest(): ManageSettingRequest {
	return ManageSettingRequest(
		this.toPushDeviceInfo()
	)
}

internal fun PushDeviceInfoModel.toPushDeviceInfo(): PushDeviceAnalyticsInfoDto {
	return PushDeviceAnalyticsInfoDto(
		appPackage = this.appPackage,
		deviceUid = this.deviceUid,
		platform = this.platform,
		providerUid = this.providerUid,
		deviceAddress = this.deviceAddress
	)
}
