/*
 * Caches a single MerchantComponent so that repeated callers share one graph and its scoped
 * objects.
 */
package ru.zenrolio.merchant.impl.di

import ru.zenrolio.merchant.api.MerchantDeps

object MerchantComponentHolder {

    var instance: MerchantComponent? = null

    fun getComponent(deps: MerchantDeps): MerchantComponent {
        // Once a component exists, later deps arguments are ignored; setting instance to null
        // makes the next call build a new component.
        instance?.let { return it }

        return DaggerMerchantComponent.factory()
            .create(deps)
            .also { instance = it }
    }
}
