/*
 * Dagger members injector that sets OnboardingFragment's viewModelFactory field from a provider of
 * ViewModelProvider.Factory. Each injectMembers call reads the provider once, so whether fragments
 * share a factory depends on the provider passed in.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnboardingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
