/*
 * Keeps the first component it builds; later calls return that same one and ignore the deps they
 * pass.
 */
package ru.zenrolio.onboarding.impl.di

import ru.zenrolio.onboarding.api.OnboardingDeps

object OnboardingComponentHolder {

    private var instance: OnboardingComponent? = null

    fun getOrCreateComponent(deps: OnboardingDeps): OnboardingComponent {
        return instance ?: DaggerOnboardingComponent.factory().create(deps).also { instance = it }
    }
}
