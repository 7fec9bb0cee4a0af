package ru.zenrolio.di.module.metric

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import kotlinx.coroutines.runBlocking
import ru.zenrolio.R
import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage
import ru.zenrolio.resources.ResourcesProvider
import ru.cylevik.metric.core.MetricSettings

/**
 * Each getter reads its value again on every call, and nothing is cached.
 */
class MetricSettingsImpl(
    private val context: Context,
    private val deviceInfoLocalStorage: DeviceInfoLocalStorage,
    private val resourcesProvider: ResourcesProvider
) : MetricSettings {

    /**
     * Blocks the calling thread until storage returns, so calling it on the main thread can stall
     * the UI.
     */
    override fun getAndroidId(): String = runBlocking { deviceInfoLocalStorage.getAndroidId() }

    override fun getActionGroup(): String = resourcesProvider.getString(R.string.metric_action_group_name)

    override fun getErrorGroup(): String = resourcesProvider.getString(R.string.metric_error_group_name)

    override fun getExceptionGroup(): String = resourcesProvider.getString(R.string.metric_exception_group_name)

    override fun getEventGroup(): String = resourcesProvider.getString(R.string.metric_event_group_name)

    override fun getRequestGroup(): String = resourcesProvider.getString(R.string.metric_request_group_name)

    // Google Play services classes may be missing on the device
    override fun isAnalyticsEnabled(): Boolean = try {
         GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == 0
    } catch (e: ClassNotFoundException) {
        false
    }

    // Huawei Mobile Services classes may be missing on the device
    override fun isDebugEnabled(): Boolean = try {
         // True only when Huawei Mobile Services report status 0, the success code. Any other
         // status gives false.
         HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(context) == 0
    } catch (e: ClassNotFoundException) {
        false
    }

    /**
     * Holds no mutable state, so there is nothing to reset.
     */
    override fun reset() {}
}
