/*
 * Singleton view-model factory that hands Dagger's multibound map of ViewModel classes and their
 * providers straight to the shared ViewModelFactory base.
 */
package ru.zenrolio.onboarding.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import ru.zenrolio.mvvm.di.ViewModelFactory

@Singleton
class OnboardingViewModelFactory @Inject constructor(
    viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelFactory(viewModels)
