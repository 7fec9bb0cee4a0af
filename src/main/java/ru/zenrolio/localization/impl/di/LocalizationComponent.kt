/*
 * A singleton-scoped Dagger component that joins LocalizationModule with bindings exposed by an
 * AppComponent instance, passed in through Factory.create, and hands out the LocalizationProvider.
 */
package ru.zenrolio.localization.impl.di

import dagger.Component
import ru.zenrolio.di.AppComponent
import ru.zenrolio.localization.api.LocalizationProvider
import javax.inject.Singleton

@Singleton
@Component(dependencies = [AppComponent::class], modules = [LocalizationModule::class])
interface LocalizationComponent {

    fun getLocalizationProvider(): LocalizationProvider

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): LocalizationComponent
    }

}
