/*
 * Dagger factory that creates a PaymentsInteractor from a repository and a SubscriptionsProvider.
 * The repository provider arrives as dagger.internal.Provider and is stored as
 * javax.inject.Provider, which it extends.
 */
package ru.zenrolio.payments.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.subscriptions.api.SubscriptionsProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentsInteractor_Factory implements Factory<PaymentsInteractor> {
  public final Provider<PaymentsRepository> repositoryProvider;

  public final Provider<SubscriptionsProvider> subscriptionsProviderProvider;

  public PaymentsInteractor_Factory(dagger.internal.Provider<PaymentsRepository> repositoryProvider,
      Provider<SubscriptionsProvider> subscriptionsProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionsProviderProvider = subscriptionsProviderProvider;
  }

  @Override
  public final PaymentsInteractor get() {
    // Nothing is cached: every call asks both providers again and returns a new interactor.
    // Sharing a repository depends on the provider passed in.
    return new PaymentsInteractor(repositoryProvider.get(), subscriptionsProviderProvider.get());
  }
}
