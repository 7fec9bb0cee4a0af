/*
 * Lists the outside services the More feature takes from its host.
 * MoreComponentHolder.getComponent wraps each getter in its own provider when it first builds the
 * component, so these getters are read through those providers and not called up front.
 */
package ru.zenrolio.more.api

import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.AppInfoImpl
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.cylevik.metric.api.MetricProvider

interface MoreDeps : Deps {
    fun getNavigationDelegate(): NavigationDelegate
    fun getAuthProvider(): AuthProvider
    fun getPaymentsProvider(): PaymentsProvider
    fun getOrdersProvider(): OrdersProvider
    fun getNotificationProvider(): NotificationProvider
    fun getResourcesProvider(): ResourcesProvider
    fun getLocalizationProvider(): LocalizationProvider
    fun getAppInfo(): AppInfoImpl
    fun getDispatchersContainer(): DispatchersContainer
    fun getMetricsWrapperProvider(): MetricsWrapperProvider
    fun getConfigProvider(): ConfigProvider
    /**
     * Only source of the metric provider that MoreComponentHolder passes to the network error
     * reporter.
     */
    fun getMetricProvider(): MetricProvider
}
