/*
 * Lists what the schedule module requires from its host as thirteen getters, each returning one
 * service such as localization, navigation, resources, base URL, dispatchers, metrics, the OkHttp
 * client, config, raw resources, price formatting, auth, QR error handling and the scan provider.
 * It extends Deps, and any implementation must supply every getter.
 */
package ru.zenrolio.schedule.api

import okhttp3.OkHttpClient
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scan.api.ScanProvider

interface ScheduleDeps : Deps {
    fun getLocalizationProvider(): LocalizationProvider

    fun getNavigationDelegate(): NavigationDelegate

    fun getResourcesProvider(): ResourcesProvider

    fun getBaseUrl(): BaseUrl

    fun getDispatchersContainer(): DispatchersContainer

    fun getMetricsWrapperProvider(): MetricsWrapperProvider

    fun getOkHttpClient(): OkHttpClient

    fun getConfigProvider(): ConfigProvider

    fun getRawResourceProvider(): RawResourceProvider

    fun getPriceFormatter(): PriceFormatter

    fun getAuthProvider(): AuthProvider

    fun getQrErrorHandler(): QrErrorHandler

    fun getScanProvider(): ScanProvider
}
