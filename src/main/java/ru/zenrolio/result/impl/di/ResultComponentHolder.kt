/*
 * Builds ResultComponent on the first obtainComponent call and caches it in a public field. Later
 * calls return the cached instance and ignore their deps.
 */
package ru.zenrolio.result.impl.di

import ru.zenrolio.result.api.ResultDeps

internal object ResultComponentHolder {
    
    @JvmField
    var component: ResultComponent? = null

    @JvmStatic
    fun obtainComponent(deps: ResultDeps): ResultComponent {
        // Setting component back to null makes the next call build a fresh graph.
        return component ?: DaggerResultComponent.factory().create(deps).also {
            component = it
        }
    }
    
}
