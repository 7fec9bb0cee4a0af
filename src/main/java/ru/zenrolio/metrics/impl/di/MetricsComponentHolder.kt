/*
 * Builds one MetricsWrapperComponent lazily and keeps it in a process-wide field, so later calls
 * return the cached component and ignore their argument; the AppComponent is passed where the
 * factory expects MetricsWrapperDeps.
 */
package ru.zenrolio.metrics.impl.di

import ru.zenrolio.di.AppComponent

object MetricsComponentHolder {

    private var instance: MetricsWrapperComponent? = null

    fun getOrCreate( appComponent: AppComponent ): MetricsWrapperComponent =
        instance ?: DaggerMetricsWrapperComponent.factory()
            .create( appComponent )
            .also { instance = it }
}
