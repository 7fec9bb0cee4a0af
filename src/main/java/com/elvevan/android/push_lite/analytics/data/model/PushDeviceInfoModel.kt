/*
 * Carries a device's app package, provider and device identifiers, address and platform code as
 * one immutable value.
 */
package com.elvevan.android.push_lite.analytics.data.model

data class PushDeviceInfoModel(
    val appPackage: String,
    val providerUid: String,
    val deviceUid: String,
    val deviceAddress: String,
    val platform: Int
) {
    companion object {
        /**
         * Each call builds a new instance whose strings are all empty and whose platform is 0.
         */
        fun empty(): PushDeviceInfoModel {
            return PushDeviceInfoModel(platform = 0, appPackage = "", providerUid = "", deviceUid = "", deviceAddress = "")
        }
    }
}
