/*
 * Lists every service the scoring forms module must receive from its host, each exposed as a plain
 * getter with no parameters. Together they cover networking, navigation, localized text and
 * resources, metrics and logging, payments, an Android context and an external on/off config. The
 * interface extends Deps.
 */
package ru.zenrolio.scoring.forms.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.cylevik.metric.api.MetricProvider

public interface ScoringFormsDeps : Deps {
  public fun getLocalizationProvider(): LocalizationProvider

  public fun getNavigationDelegate(): NavigationDelegate

  public fun getResourcesProvider(): ResourcesProvider

  public fun getBaseUrl(): BaseUrl

  public fun getMetricsWrapperProvider(): MetricsWrapperProvider

  public fun getOkHttpClient(): OkHttpClient

  public fun getContext(): Context

  public fun getPaymentsProvider(): PaymentsProvider

  public fun getLogger(): PartialLogger

  public fun getMetricProvider(): MetricProvider

  /**
   * Returns the config object whose enabled flag can be both read and written.
   */
  public fun getScoringFormsExternalConfigs(): ScoringFormsExternalConfigs
}
