/*
 * Declares what the scan feature expects its host to provide, one getter per shared service,
 * covering networking, navigation, localization, metrics, configuration, payments and QR error
 * handling.
 */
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
 * Because it extends Deps, any implementation also fits wherever the DI core accepts a Deps.
 */
interface ScanDeps : Deps {

    fun getLocalizationProvider(): LocalizationProvider

    fun getNavigationDelegate(): NavigationDelegate

    fun getResourcesProvider(): ResourcesProvider

    fun getBaseUrl(): BaseUrl

    fun getDispatchersContainer(): DispatchersContainer

    fun getMetricsWrapperProvider(): MetricsWrapperProvider

    fun getOkHttpClient(): OkHttpClient

    fun getConfigProvider(): ConfigProvider

    fun getRawResourceProvider(): RawResourceProvider

    fun getPaymentsProvider(): PaymentsProvider

    fun getQrErrorHandler(): QrErrorHandler

}
