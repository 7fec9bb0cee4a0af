package ru.zenrolio.result.api

import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.resources.ResourcesProvider

/**
 * Dependencies the result feature takes from its host. Each is a non-null val, so every one must
 * be provided.
 */
interface ResultDeps : Deps {

    val localizationProvider: LocalizationProvider

    val navigationDelegate: NavigationDelegate

    val resourcesProvider : ResourcesProvider

    val dispatchersContainer: DispatchersContainer

    val metricsWrapperProvider: MetricsWrapperProvider

    val configProvider: ConfigProvider

    val ordersProvider: OrdersProvider

    val logger: PartialLogger

}
