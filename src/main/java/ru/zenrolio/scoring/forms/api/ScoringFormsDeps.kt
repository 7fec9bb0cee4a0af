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

/**
 * Everything the scoring forms module takes from the host app; an implementation must supply every
 * property.
 */
public interface ScoringFormsDeps : Deps {
  public val localizationProvider: LocalizationProvider

  public val navigationDelegate: NavigationDelegate

  public val resourcesProvider: ResourcesProvider

  public val baseUrl: BaseUrl

  public val metricsWrapperProvider: MetricsWrapperProvider

  public val okHttpClient: OkHttpClient

  public val context: Context

  public val paymentsProvider: PaymentsProvider

  /**
   * The error handler writes unrecognised failures here under its own tag.
   */
  public val logger: PartialLogger

  public val metricProvider: MetricProvider

  public val scoringFormsExternalConfigs: ScoringFormsExternalConfigs
}
