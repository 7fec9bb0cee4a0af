/*
 * Dagger factory that builds an OnbordingRepositoryImpl from the local storage its provider
 * supplies. Each get call constructs a new repository, so the repository is shared only because
 * the component wraps this factory in DoubleCheck.
 */
package ru.zenrolio.onboarding.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.onboarding.impl.data.local.OnboardingLocalStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnbordingRepositoryImpl_Factory implements Factory<OnbordingRepositoryImpl> {
  public final Provider<OnboardingLocalStorage> storageProvider;

  public OnbordingRepositoryImpl_Factory(
      dagger.internal.Provider<OnboardingLocalStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public OnbordingRepositoryImpl get() {
    return new OnbordingRepositoryImpl(storageProvider.get());
  }
}
