/*
 * Dagger module whose companion supplies the metric parameter storage by wrapping the context's
 * client-info DataStore in MetricParamsLocalStorageImpl, and @Singleton makes the component reuse
 * that one instance for its lifetime.
 */
package ru.zenrolio.metrics.impl.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.zenrolio.datastore.extensions.clientInfoDataStore
import ru.zenrolio.metrics.impl.MetricParamsLocalStorage
import ru.zenrolio.metrics.impl.MetricParamsLocalStorageImpl

@Module
interface MetricsModule {

    companion object {
        const val STUB_VERSION = 0

        /**
         * The Context parameter is filled from MetricsWrapperDeps.getContext, which comes in
         * through the component dependency.
         */
        @Provides
        @Singleton
        fun provideMetricParamsLocalStorage(context: Context): MetricParamsLocalStorage =
            MetricParamsLocalStorageImpl(context.clientInfoDataStore)
    }
}
