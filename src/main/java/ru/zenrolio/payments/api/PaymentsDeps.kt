/*
 * Declares, as getters on a Deps interface, everything the payments feature takes from its host:
 * networking through a base URL and an OkHttp client, the Android context with resources and raw
 * resources, screen helpers for localization, navigation and price formatting, plus config,
 * metrics, coroutine dispatchers and subscriptions. Whoever implements it supplies the instances,
 * and the interface itself holds no state.
 */
package ru.zenrolio.payments.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.subscriptions.api.SubscriptionsProvider

interface PaymentsDeps : Deps {
    fun getLocalizationProvider(): LocalizationProvider
    fun getNavigationDelegate(): NavigationDelegate
    fun getResourcesProvider(): ResourcesProvider
    fun getBaseUrl(): BaseUrl
    fun getDispatchersContainer(): DispatchersContainer
    fun getMetricsWrapperProvider(): MetricsWrapperProvider
    fun getOkHttpClient(): OkHttpClient
    fun getContext(): Context
    fun getConfigProvider(): ConfigProvider
    fun getRawResourceProvider(): RawResourceProvider
    fun getPriceFormatter(): PriceFormatter
    fun getSubscriptionsProvider(): SubscriptionsProvider
}
