/*
 * Declares what the QR feature needs from its host: localization, navigation, resources, metrics
 * wrappers, price formatting and metric reporting. QrComponentHolder takes these six kinds of
 * dependency from the app component to build the error handler.
 */
package ru.zenrolio.qr.api

import ru.zenrolio.di.core.Deps
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.cylevik.metric.api.MetricProvider

interface QrDeps : Deps {
    fun getLocalizationProvider(): LocalizationProvider
    fun getNavigationDelegate(): NavigationDelegate
    fun getResourcesProvider(): ResourcesProvider
    fun getMetricsWrapperProvider(): MetricsWrapperProvider
    fun getPriceFormatter(): PriceFormatter
    fun getMetricProvider(): MetricProvider
}
