/*
 * Creates a ScoringRepositoryImpl from a local-storage provider and a remote-storage provider. It
 * queries both on every get() and returns a fresh repository each time.
 */
package ru.zenrolio.scoring.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorage;
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringRepositoryImpl_Factory implements Factory<ScoringRepositoryImpl> {
  public final Provider<ScoringLocalStorage> storageProvider;

  public final Provider<ScoringRemoteStorage> remoteProvider;

  public ScoringRepositoryImpl_Factory(dagger.internal.Provider<ScoringLocalStorage> storageProvider,
      dagger.internal.Provider<ScoringRemoteStorage> remoteProvider) {
    this.storageProvider = storageProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public final ScoringRepositoryImpl get() {
    // Local storage comes first and remote storage second here, the reverse of
    // BindCardRepositoryImpl_Factory, which takes remote storage first.
    return new ScoringRepositoryImpl(storageProvider.get(), remoteProvider.get());
  }
}
