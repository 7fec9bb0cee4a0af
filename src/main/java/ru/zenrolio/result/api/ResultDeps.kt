/*
 * Dependency contract, extending Deps, that lists the services the result feature obtains from its
 * host: localization, navigation, resources, dispatchers, metrics, config, orders and logging.
 */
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
 * Each getter returns one collaborator; the implementing class decides how instances are created
 * and whether they are shared.
 */
interface ResultDeps : Deps {

    fun getLocalizationProvider(): LocalizationProvider

    fun getNavigationDelegate(): NavigationDelegate

    fun getResourcesProvider(): ResourcesProvider

    fun getDispatchersContainer(): DispatchersContainer

    fun getMetricsWrapperProvider(): MetricsWrapperProvider

    fun getConfigProvider(): ConfigProvider

    fun getOrdersProvider(): OrdersProvider

    fun getLogger(): PartialLogger

}
