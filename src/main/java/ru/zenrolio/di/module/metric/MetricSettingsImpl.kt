/*
 * Implements MetricSettings with getters that work out their value on every read and store
 * nothing. The device id comes from a suspend read of device-info storage that blocks the caller.
 * The group names come from string resources. Two flags report whether Google Play services or
 * Huawei Mobile Services are available.
 */
package ru.zenrolio.di.module.metric

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import kotlinx.coroutines.runBlocking
import ru.zenrolio.R
import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage
import ru.zenrolio.resources.ResourcesProvider
import ru.cylevik.metric.core.MetricSettings

class MetricSettingsImpl(
    private val context: Context,
    private val deviceInfoLocalStorage: DeviceInfoLocalStorage,
    private val resourcesProvider: ResourcesProvider
) : MetricSettings {

    /**
     * runBlocking holds the reading thread until getAndroidId returns, and this happens on every
     * access.
     */
    override val deviceId: String get() = runBlocking { deviceInfoLocalStorage.getAndroidId() }

    override val actionGroup: String get() = resourcesProvider.getString(R.string.metric_action_group_name)

    override val errorGroup: String get() = resourcesProvider.getString(R.string.metric_error_group_name)

    override val exceptionGroup: String get() = resourcesProvider.getString(R.string.metric_exception_group_name)

    override val eventGroup: String get() = resourcesProvider.getString(R.string.metric_event_group_name)

    override val requestGroup: String get() = resourcesProvider.getString(R.string.metric_request_group_name)

    // Google Play services classes may be missing on the device
    override val isAnalyticsEnabled: Boolean get() = try {
         // Only a result of 0 counts as available; any other status code makes the flag false.
         GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == 0
    } catch (e: ClassNotFoundException) {
        false
    }

    // Huawei Mobile Services classes may be missing on the device
    override val isDebugEnabled: Boolean get() = try {
         // As above, only a result of 0 counts as available.
         HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(context) == 0
    } catch (e: ClassNotFoundException) {
        false
    }

    /**
     * Nothing is cached, so reset has nothing to clear.
     */
    override fun reset() {}
}
