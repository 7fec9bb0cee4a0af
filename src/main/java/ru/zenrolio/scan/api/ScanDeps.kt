package ru.zenrolio.scan.api

import okhttp3.OkHttpClient
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider

/**
 * Everything the scan feature takes from its host; all eleven members are abstract, so an
 * implementer must supply each one.
 */
interface ScanDeps : Deps {

    val localizationProvider: LocalizationProvider

    val navigationDelegate: NavigationDelegate

    val resourcesProvider: ResourcesProvider

    val baseUrl: BaseUrl

    val dispatchersContainer: DispatchersContainer

    val metricsWrapperProvider: MetricsWrapperProvider

    /**
     * Supplied by the host rather than built here, so requests use that client's configuration.
     */
    val okHttpClient: OkHttpClient

    val configProvider: ConfigProvider

    val rawResourceProvider: RawResourceProvider

    val paymentsProvider: PaymentsProvider

    val qrErrorHandler: QrErrorHandler

}
