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
 * Everything the history-operations feature needs from outside itself. Implementations must supply
 * every property listed here.
 */
interface HistoryOperationsDeps: Deps {
    val localizationProvider: LocalizationProvider
    val navigationDelegate: NavigationDelegate
    val resourcesProvider: ResourcesProvider
    val baseUrl: BaseUrl
    val okHttpClient: OkHttpClient
    val dispatchersContainer: DispatchersContainer
    val rawResourceProvider: RawResourceProvider
    val priceFormatter: PriceFormatter
}
