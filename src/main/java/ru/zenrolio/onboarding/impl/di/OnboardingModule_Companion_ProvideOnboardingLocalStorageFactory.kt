/*
 * Dagger factory for the local storage. Each get reads a Context from its provider and calls the
 * module's companion method, so it builds a new object on every call. The singleton scope recorded
 * in ScopeMetadata is applied by the component around this factory, not here.
 */
package ru.zenrolio.onboarding.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.onboarding.impl.data.local.OnboardingLocalStorage

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class OnboardingModule_Companion_ProvideOnboardingLocalStorageFactory(
    private val contextProvider: Provider<Context>,
) : Factory<OnboardingLocalStorage> {

    override fun get(): OnboardingLocalStorage {
        return OnboardingModule.provideOnboardingLocalStorage(contextProvider.get())
    }
}
