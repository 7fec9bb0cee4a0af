/*
 * Dagger factory that builds a new OnboardingViewModelFactory on each get, passing the current map
 * from ViewModel class to provider.
 */
package ru.zenrolio.onboarding.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class OnboardingViewModelFactory_Factory(
    creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>,
) : Factory<OnboardingViewModelFactory> {

    /**
     * The constructor argument is kept only as a plain Provider of that map, so get depends on
     * nothing beyond Provider.
     */
    private val creatorsProvider: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>> =
        creatorsProvider

    override fun get(): OnboardingViewModelFactory {
        return OnboardingViewModelFactory(creatorsProvider.get())
    }
}
