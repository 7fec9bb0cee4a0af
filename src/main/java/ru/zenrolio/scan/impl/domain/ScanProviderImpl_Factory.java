/*
 * Creates a fresh ScanProviderImpl on every get() by pulling a ScanRepository from the stored
 * provider at that moment; nothing is cached here, so any sharing of the repository depends on the
 * provider passed in.
 */
package ru.zenrolio.scan.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanProviderImpl_Factory implements Factory<ScanProviderImpl> {
  public final Provider<ScanRepository> repositoryProvider;

  public ScanProviderImpl_Factory(dagger.internal.Provider<ScanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScanProviderImpl get() {
    return new ScanProviderImpl(repositoryProvider.get());
  }
}
