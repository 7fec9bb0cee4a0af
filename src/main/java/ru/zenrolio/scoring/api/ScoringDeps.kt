package ru.zenrolio.scoring.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs

/**
 * Everything the scoring module takes from the host. None of the members has a default, so every
 * implementer must supply all of them.
 */
interface ScoringDeps : Deps {

    val localizationProvider: LocalizationProvider

    val navigationDelegate: NavigationDelegate

    val resourcesProvider: ResourcesProvider

    val baseUrl: BaseUrl

    val dispatchersContainer: DispatchersContainer

    val metricsWrapperProvider: MetricsWrapperProvider

    /**
     * The HTTP client comes from the host instead of being created by the module.
     */
    val okHttpClient: OkHttpClient

    val context: Context

    val configProvider: ConfigProvider

    val rawResourceProvider: RawResourceProvider

    val paymentsProvider: PaymentsProvider

    val formatter: PriceFormatter

    val orderProvider: OrdersProvider

    val logger: PartialLogger

    val authProvider: AuthProvider

    val scoringFormsExternalConfigs: ScoringFormsExternalConfigs

}
