/*
 * Declares the singleton-scoped Dagger component that builds the notification graph from
 * NotificationModule plus AppComponent's bindings and exposes NotificationProvider.
 */
package ru.zenrolio.notification.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.di.AppComponent
import ru.zenrolio.notification.api.NotificationProvider

@Component(
    modules = [NotificationModule::class],
    dependencies = [AppComponent::class]
)
@Singleton
interface NotificationComponent {

    fun notificationProvider(): NotificationProvider

    @Component.Factory
    interface Factory {
        /**
         * Callers must supply the AppComponent instance.
         */
        fun create(appComponent: AppComponent): NotificationComponent
    }
}
