/*
 * Dagger factory producing a new ScoringInteractor per get() call, each built around whatever
 * ScoringRepository the stored provider returns at that moment.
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
public final class ScoringInteractor_Factory implements Factory<ScoringInteractor> {
  public final Provider<ScoringRepository> repositoryProvider;

  public ScoringInteractor_Factory(dagger.internal.Provider<ScoringRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScoringInteractor get() {
    // Whether several interactors share one repository depends on how the provider is bound, not
    // on this factory.
    return new ScoringInteractor(repositoryProvider.get());
  }
}
