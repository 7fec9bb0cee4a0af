/*
 * Declares, as a Deps contract, the services the orders API expects from its host. Each getter
 * supplies one service: localization, navigation, resources, raw resources, the base URL and
 * OkHttp client, coroutine dispatchers, metrics, payments, price formatting and an Android
 * Context. None of the eleven getters has a default body, so every implementation must provide all
 * of them.
 */
package ru.zenrolio.orders.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider

interface OrdersDeps: Deps {
    fun getLocalizationProvider(): LocalizationProvider
    fun getNavigationDelegate(): NavigationDelegate
    fun getResourcesProvider(): ResourcesProvider
    fun getBaseUrl(): BaseUrl
    fun getDispatchersContainer(): DispatchersContainer
    fun getMetricsWrapperProvider(): MetricsWrapperProvider
    fun getOkHttpClient(): OkHttpClient
    fun getContext(): Context
    fun getRawResourceProvider(): RawResourceProvider
    fun getPaymentsProvider(): PaymentsProvider
    fun getPriceFormatter(): PriceFormatter
}
