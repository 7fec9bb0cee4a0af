/*
 * Creates LocalizationProviderImpl around a LocalizationRepository taken from the held provider,
 * building a new object on each get. The component passes it the DoubleCheck-wrapped repository
 * provider, so every instance it builds shares one repository.
 */
package ru.zenrolio.localization.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.impl.data.repository.LocalizationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationProviderImpl_Factory implements Factory<LocalizationProviderImpl> {
  public final Provider<LocalizationRepository> repositoryProvider;

  /**
   * The parameter is accepted as a Dagger Provider but stored as a javax.inject.Provider, which
   * the Dagger type extends.
   */
  public LocalizationProviderImpl_Factory(dagger.internal.Provider<LocalizationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocalizationProviderImpl get() {
    return new LocalizationProviderImpl(repositoryProvider.get());
  }
}
