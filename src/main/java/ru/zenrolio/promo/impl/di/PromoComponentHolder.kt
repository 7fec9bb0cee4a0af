package ru.zenrolio.promo.impl.di

import ru.zenrolio.promo.api.PromoDeps

internal object PromoComponentHolder {
    /**
     * Once set, later getOrCreate calls ignore their deps and return this instance.
     */
    var component: PromoComponent? = null

    // Builds the component on first use and caches it for later calls.
    fun getOrCreate(deps: PromoDeps): PromoComponent =
        component ?: DaggerPromoComponent.factory().create(deps).also { component = it }
}
