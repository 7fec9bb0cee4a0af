/*
 * Creates a SubscriptionsPayInteractor for Dagger, asking the repository provider for a repository
 * on each get(). The factory is unscoped, so each call yields a new interactor; whether
 * repositories are shared depends on the provider it was given.
 */
package ru.zenrolio.subscriptions.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsPayInteractor_Factory implements Factory<SubscriptionsPayInteractor> {
  public final Provider<SubscriptionsRepository> repositoryProvider;

  public SubscriptionsPayInteractor_Factory(dagger.internal.Provider<SubscriptionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionsPayInteractor get() {
    return new SubscriptionsPayInteractor(repositoryProvider.get());
  }
}
