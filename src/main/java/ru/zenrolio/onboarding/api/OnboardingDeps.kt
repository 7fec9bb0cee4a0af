/*
 * Lists the seven objects the onboarding feature needs from its host app. OnboardingComponent
 * takes this interface as a component dependency, so each getter becomes a binding inside the
 * graph, and the host must implement all seven before the component can be built.
 */
package ru.zenrolio.onboarding.api

import android.content.Context
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider

interface OnboardingDeps : Deps {

    fun getLocalizationProvider(): LocalizationProvider
    fun getNavigationDelegate(): NavigationDelegate
    fun getResourcesProvider(): ResourcesProvider
    fun getDispatchersContainer(): DispatchersContainer
    fun getMetricsWrapperProvider(): MetricsWrapperProvider
    /**
     * OnboardingModule uses this Context to reach the onboarding DataStore.
     */
    fun getContext(): Context
    fun getConfigProvider(): ConfigProvider
}
