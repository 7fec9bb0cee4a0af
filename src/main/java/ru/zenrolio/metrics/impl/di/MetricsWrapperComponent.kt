/*
 * Singleton-scoped Dagger component built from MetricsWrapperDeps and MetricsModule. Its factory
 * takes only the deps object, and MetricsComponentHolder calls that factory once and then reuses
 * the component to expose a MetricsWrapperProvider.
 */
package ru.zenrolio.metrics.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.metrics.api.MetricsWrapperDeps
import ru.zenrolio.metrics.api.MetricsWrapperProvider

@Singleton
@Component(
    dependencies = [MetricsWrapperDeps::class],
    modules = [MetricsModule::class],
)
interface MetricsWrapperComponent {
    fun getMetricsWrapperProvider(): MetricsWrapperProvider

    @Component.Factory
    interface Factory {
        fun create( withDeps: MetricsWrapperDeps ): MetricsWrapperComponent
    }
}
