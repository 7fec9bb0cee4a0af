/*
 * Builds the reporter list from three reporters in fixed order: Firebase, Huawei and AppMetrica.
 * All three share the same MetricSettings, so settings flags and group names apply to each one.
 * Firebase and Huawei use the custom-analytics send strategy, and AppMetrica uses the send-all
 * strategy. Every get() builds new reporter objects.
 */
package ru.zenrolio.di.module.metric

import android.content.Context
import com.yandex.metrica.YandexMetricaConfig
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.app.App
import ru.cylevik.metric.api.ReportersList
import ru.cylevik.metric.appmetrica.YandexMetricaReporter
import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.MetricSettings
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy
import ru.cylevik.metric.firebase.FirebaseMetricReporter
import ru.cylevik.metric.huawei.impl.HuaweiAnalyticsReporterImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MetricModule_ProvideReportersListFactory(
  private val module: MetricModule,
  private val contextProvider: Provider<*>,
  private val metricSettingsProvider: Provider<*>
) : Factory<ReportersList> {
  override fun get(): ReportersList {
    val context = contextProvider.get() as Context
    val metricSettings = metricSettingsProvider.get() as MetricSettings
    module.javaClass
    val list = arrayListOf<MetricReporter>()
    // The AppMetrica entry casts context.applicationContext to App, so the application class must
    // be App or this throws. Its config turns on crash reporting and turns off native crash
    // reporting.
    val elements = arrayOf<MetricReporter>(
      FirebaseMetricReporter(
      context,
      metricSettings,
      ReporterSendAnalyticsStrategy.SendCustomAnalyticsStrategy()
    ),
      HuaweiAnalyticsReporterImpl(
      context,
      metricSettings,
      ReporterSendAnalyticsStrategy.SendCustomAnalyticsStrategy()
    ),
      YandexMetricaReporter(
      YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").withAppVersion("1.4.0-gms").withCrashReporting(true).withNativeCrashReporting(false).build(),
      context.applicationContext as App,
      metricSettings,
      ReporterSendAnalyticsStrategy.SendAllAnalyticsStrategy
    )
    )
    // The list keeps the array order, so Firebase comes first and AppMetrica last.
    list.addAll(elements.asList())
    return ReportersList(list)
  }
}
