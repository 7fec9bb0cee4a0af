/*
 * Lazily builds the component on first request and returns that same instance afterwards.
 */
package ru.zenrolio.info.impl.di

import ru.zenrolio.info.api.InfoDescriptionDeps

internal object InfoDescriptionComponentHolder {
    private var component: InfoDescriptionComponent? = null
    fun provideComponent(deps: InfoDescriptionDeps): InfoDescriptionComponent {
        // Deps passed on later calls are ignored once a component exists.
        if (component == null) {
            component = DaggerInfoDescriptionComponent.factory().create(deps)
        }
        // A mutable property cannot be smart-cast, so the non-null result is asserted here.
        return requireNotNull(component)
    }
}
