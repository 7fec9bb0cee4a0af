/*
 * Lists what the host supplies to build the component: a localization provider and a navigation
 * delegate.
 */
package ru.zenrolio.info.api

import ru.zenrolio.di.core.Deps
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.navigation.core.NavigationDelegate

interface InfoDescriptionDeps : Deps {
    fun getLocalizationProvider(): LocalizationProvider

    fun getNavigationDelegate(): NavigationDelegate
}
