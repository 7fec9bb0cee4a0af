/*
 * Declares what the promo feature needs from its host: localization, navigation, dispatchers and
 * configuration. PromoComponent takes it as a component dependency, so these getters become
 * available for injection.
 */
package ru.zenrolio.promo.api

import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.navigation.core.NavigationDelegate

interface PromoDeps : Deps {
    fun getLocalizationProvider(): LocalizationProvider
    fun getNavigationDelegate(): NavigationDelegate
    fun getDispatchersContainer(): DispatchersContainer
    fun getConfigProvider(): ConfigProvider
}
