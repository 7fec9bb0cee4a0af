/*
 * Declares what the history operations module needs from its host: localization, navigation,
 * resources, a base URL, an OkHttpClient, coroutine dispatchers, raw resources and a price
 * formatter.
 */
package ru.zenrolio.historyOperations.api

import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider

/**
 * Each getter hands out one ready dependency, and the module builds none of these itself.
 */
interface HistoryOperationsDeps: Deps {
    fun getLocalizationProvider(): LocalizationProvider
    fun getNavigationDelegate(): NavigationDelegate
    fun getResourcesProvider(): ResourcesProvider
    fun getBaseUrl(): BaseUrl
    fun getOkHttpClient(): OkHttpClient
    fun getDispatchersContainer(): DispatchersContainer
    fun getRawResourceProvider(): RawResourceProvider
    fun getPriceFormatter(): PriceFormatter
}
