/*
 * Dagger factory for ScoringStartPageInteractor: the ScoringRepository provider is kept from
 * construction and queried on every get(), producing a new interactor per call.
 */
package ru.zenrolio.scoring.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringStartPageInteractor_Factory implements Factory<ScoringStartPageInteractor> {
  public final Provider<ScoringRepository> repositoryProvider;

  public ScoringStartPageInteractor_Factory(dagger.internal.Provider<ScoringRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScoringStartPageInteractor get() {
    // The repository is fetched at this point, not when the factory is built.
    return new ScoringStartPageInteractor(repositoryProvider.get());
  }
}
