/*
 * Creates a SubscriptionsProviderImpl for Dagger around a repository taken from the injected
 * provider on each get(). The component wraps this factory in DoubleCheck and binds it as the
 * public SubscriptionsProvider, giving one instance per component.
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
public final class SubscriptionsProviderImpl_Factory implements Factory<SubscriptionsProviderImpl> {
  public final Provider<SubscriptionsRepository> repositoryProvider;

  public SubscriptionsProviderImpl_Factory(
      dagger.internal.Provider<SubscriptionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionsProviderImpl get() {
    return new SubscriptionsProviderImpl(repositoryProvider.get());
  }
}
