/*
 * Dagger factory for CheckScoringCodeInteractor that keeps a ScoringRepository provider and, on
 * each get(), resolves the repository and passes it to a newly constructed interactor.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckScoringCodeInteractor_Factory implements Factory<CheckScoringCodeInteractor> {
  public final Provider<ScoringRepository> repositoryProvider;

  // The provider is neither called nor null-checked here, so a null argument surfaces only as a
  // NullPointerException on the first get().
  public CheckScoringCodeInteractor_Factory(dagger.internal.Provider<ScoringRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckScoringCodeInteractor get() {
    return new CheckScoringCodeInteractor(repositoryProvider.get());
  }
}
