/*
 * Declares each outside service the scoring code needs, as getters on a Deps interface that a host
 * supplies.
 */
package ru.zenrolio.scoring.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs

/**
 * Has sixteen getters and keeps no state, so each value comes from the implementation, which
 * controls whether a call returns a new or a shared instance.
 */
interface ScoringDeps : Deps {

    fun getLocalizationProvider(): LocalizationProvider

    fun getNavigationDelegate(): NavigationDelegate

    fun getResourcesProvider(): ResourcesProvider

    /**
     * Gives the server base address that requests are built against.
     */
    fun getBaseUrl(): BaseUrl

    /**
     * Supplies coroutine dispatchers, so code can take its threading from here instead of fixing
     * it.
     */
    fun getDispatchersContainer(): DispatchersContainer

    fun getMetricsWrapperProvider(): MetricsWrapperProvider

    /**
     * The standard OkHttp client that issues HTTP calls.
     */
    fun getOkHttpClient(): OkHttpClient

    /**
     * An Android Context for resources and system services.
     */
    fun getContext(): Context

    fun getConfigProvider(): ConfigProvider

    fun getRawResourceProvider(): RawResourceProvider

    fun getPaymentsProvider(): PaymentsProvider

    /**
     * The getter name doesn't match its PriceFormatter return type.
     */
    fun getFormatter(): PriceFormatter

    fun getOrderProvider(): OrdersProvider

    fun getLogger(): PartialLogger

    fun getAuthProvider(): AuthProvider

    /**
     * Configuration taken from the scoring forms api package.
     */
    fun getScoringFormsExternalConfigs(): ScoringFormsExternalConfigs

}
