/*
 * Declares everything the merchant feature gets from outside as a Deps subtype: an OkHttp client
 * and base URL for networking, coroutine dispatchers, the Android Context, and providers for
 * localization, resources, metrics, navigation, config, raw resources and subscriptions. It only
 * declares getters, so an implementation supplies each object; the interface holds no state and
 * sets no order of calls.
 */
package ru.zenrolio.merchant.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.subscriptions.api.SubscriptionsProvider

interface MerchantDeps : Deps {

    fun getOkHttpClient(): OkHttpClient

    fun getBaseUrl(): BaseUrl

    fun getDispatchersContainer(): DispatchersContainer

    fun getLocalizationProvider(): LocalizationProvider

    fun getResourcesProvider(): ResourcesProvider

    fun getMetricsWrapperProvider(): MetricsWrapperProvider

    fun getNavigationDelegate(): NavigationDelegate

    fun getContext(): Context

    fun getConfigProvider(): ConfigProvider

    fun getRawResourceProvider(): RawResourceProvider

    fun getSubscriptionsProvider(): SubscriptionsProvider
}
