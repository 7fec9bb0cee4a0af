/*
 * Dagger singleton component that exposes the ConfigProvider and is built by its factory from an
 * AppComponent.
 */
package ru.zenrolio.config.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.AppComponent

@[Component Singleton]
interface ConfigComponent {
    fun configProvider(): ConfigProvider

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): ConfigComponent
    }

}
