/*
 * Dagger members injector that sets WelcomeOnboardingFragment's viewModelFactory field from a
 * provider of ViewModelProvider.Factory. Each injectMembers call reads the provider once, so
 * instance sharing depends entirely on the provider supplied.
 */
package ru.zenrolio.onboarding.impl.presentation.welcomeScreen.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeOnboardingFragment_MembersInjector implements MembersInjector<WelcomeOnboardingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WelcomeOnboardingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WelcomeOnboardingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
