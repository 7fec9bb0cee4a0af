/*
 * Keeps one lazily built SubscriptionsComponent for the process. Only the first getOrCreate call
 * uses its deps argument; later calls return that same component.
 */
package ru.zenrolio.subscriptions.impl.di

import ru.zenrolio.subscriptions.api.SubscriptionsDeps

internal object SubscriptionsComponentHolder {
    private var instance: SubscriptionsComponent? = null
    fun getOrCreate(deps: SubscriptionsDeps): SubscriptionsComponent {
        if (instance == null) {
            instance = DaggerSubscriptionsComponent.factory().create(deps)
        }
        return requireNotNull(instance)
    }
}
