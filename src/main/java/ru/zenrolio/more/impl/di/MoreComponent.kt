/*
 * Declares the More feature's Dagger component, which injects MoreFragment and SettingsFragment.
 * MoreComponentHolder builds and keeps its single instance.
 */
package ru.zenrolio.more.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.more.impl.presentation.MoreFragment
import ru.zenrolio.more.impl.presentation.settings.SettingsFragment

@Component
@Singleton
interface MoreComponent {
    fun injectMoreFragment(fragment: MoreFragment)
    fun injectSettingsFragment(fragment: SettingsFragment)

    @Component.Factory
    interface Factory
}
