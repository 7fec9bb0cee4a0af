/*
 * Dagger factory for the storage binding: get pulls a Context from its provider on each call and
 * hands it to MetricsModule's companion method, which builds a new storage every time. The factory
 * does no caching, so the @Singleton reuse is not done here. create and the static provide method
 * are exposed with @JvmStatic so generated Java code can call them without a companion instance.
 */
package ru.zenrolio.metrics.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.metrics.impl.MetricParamsLocalStorage

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class MetricsModule_Companion_ProvideMetricParamsLocalStorageFactory(
    private val contextProvider: Provider<Context>,
) : Factory<MetricParamsLocalStorage> {

    /**
     * Every call resolves the Context again and returns a fresh MetricParamsLocalStorageImpl.
     */
    override fun get(): MetricParamsLocalStorage {
        return provideMetricParamsLocalStorage(contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
        ): MetricsModule_Companion_ProvideMetricParamsLocalStorageFactory {
            return MetricsModule_Companion_ProvideMetricParamsLocalStorageFactory(contextProvider)
        }

        @JvmStatic
        fun provideMetricParamsLocalStorage(context: Context): MetricParamsLocalStorage {
            return MetricsModule.Companion.provideMetricParamsLocalStorage(context)
        }
    }
}
