/*
 * Lazily builds one ScanComponent and caches it; later calls return the cached one and ignore
 * their deps argument.
 */
package ru.zenrolio.scan.impl.di

import ru.zenrolio.scan.api.ScanDeps

internal object ScanComponentHolder {

    private var instance: ScanComponent? = null

    fun getOrCreate(deps: ScanDeps): ScanComponent {
        return instance ?: run {
            val component = DaggerScanComponent.factory().create(deps)
            instance = component
            component
        }
    }
}
