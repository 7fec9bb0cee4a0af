/*
 * Dagger factory that builds a BindCardInteractor around a BindCardRepository; the repository
 * provider is stored at construction and only queried inside get(), which constructs a new
 * interactor on every call.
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
public final class BindCardInteractor_Factory implements Factory<BindCardInteractor> {
  public final Provider<BindCardRepository> repositoryProvider;

  public BindCardInteractor_Factory(dagger.internal.Provider<BindCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindCardInteractor get() {
    return new BindCardInteractor(repositoryProvider.get());
  }
}
