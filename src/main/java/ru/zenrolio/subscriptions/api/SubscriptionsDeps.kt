/*
 * Declares, as getters on a Deps subtype, what the subscriptions module needs from whoever builds
 * it. This covers a metrics wrapper provider, an OkHttp client and base URL, raw and general
 * resource providers, a navigation delegate, a localization provider and a dispatchers container.
 * An implementer must supply every one.
 */
package ru.zenrolio.subscriptions.api

import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider

interface SubscriptionsDeps : Deps {
    fun getMetricsWrapperProvider(): MetricsWrapperProvider
    fun getOkHttpClient(): OkHttpClient
    fun getBaseUrl(): BaseUrl
    fun getRawResourceProvider(): RawResourceProvider
    fun getNavigationDelegate(): NavigationDelegate
    fun getResourcesProvider(): ResourcesProvider
    fun getLocalizationProvider(): LocalizationProvider
    fun getDispatchersContainer(): DispatchersContainer
}
