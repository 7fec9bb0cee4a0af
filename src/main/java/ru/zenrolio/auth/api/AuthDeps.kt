/*
 * Declares, as getters, the objects an implementer of AuthDeps must supply to the auth module.
 * These are providers for localization, resources, raw resources, orders, notifications and
 * metrics, plus a base URL, a dispatchers container, an OkHttpClient, an Android Context, a chat
 * mediator delegate and a navigation delegate. Because AuthDeps extends Deps, one implementation
 * can be passed wherever Deps is expected.
 */
package ru.zenrolio.auth.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.chat.delegate.ChatMediatorDelegate
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider

interface AuthDeps : Deps {

    fun getLocalizationProvider(): LocalizationProvider

    fun getResourcesProvider(): ResourcesProvider

    fun getBaseUrl(): BaseUrl

    fun getDispatchersContainer(): DispatchersContainer

    fun getMetricsWrapperProvider(): MetricsWrapperProvider

    fun getOkHttpClient(): OkHttpClient

    fun getContext(): Context

    fun getRawResourceProvider(): RawResourceProvider

    fun getOrdersProvider(): OrdersProvider

    fun getNotificationProvider(): NotificationProvider

    fun getChatMediatorDelegate(): ChatMediatorDelegate

    fun getNavigationDelegate(): NavigationDelegate

}
