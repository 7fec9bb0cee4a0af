/*
 * Produces a MetricSettingsImpl from a context, device-info storage and resources provider. The
 * three inputs come from untyped providers and are cast, so a wrong binding fails here with
 * ClassCastException. The settings object it returns is what the reporter-list and provider
 * factories read.
 */
package ru.zenrolio.di.module.metric

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage
import ru.zenrolio.resources.ResourcesProvider
import ru.cylevik.metric.core.MetricSettings

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MetricModule_ProvideMetricSettingsFactory(
  private val module: MetricModule,
  private val contextProvider: Provider<*>,
  private val deviceInfoLocalStorageProvider: Provider<*>,
  private val resourcesProvider: Provider<*>
) : Factory<MetricSettings> {
  override fun get(): MetricSettings {
    val context = contextProvider.get() as Context
    val deviceInfoLocalStorage = deviceInfoLocalStorageProvider.get() as DeviceInfoLocalStorage
    val resources = resourcesProvider.get() as ResourcesProvider
    module.javaClass
    // This code builds a new instance on every call and caches nothing.
    return MetricSettingsImpl(context, deviceInfoLocalStorage, resources)
  }
}
