/*
 * Dagger factory for MobileIdInteractor that defers the ScoringRepository lookup until get(), then
 * wraps the resolved repository in a new interactor on each call.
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
public final class MobileIdInteractor_Factory implements Factory<MobileIdInteractor> {
  // Declared as javax.inject.Provider while the constructor takes dagger.internal.Provider; the
  // assignment compiles only because the latter is a subtype.
  public final Provider<ScoringRepository> repositoryProvider;

  public MobileIdInteractor_Factory(dagger.internal.Provider<ScoringRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MobileIdInteractor get() {
    return new MobileIdInteractor(repositoryProvider.get());
  }
}
