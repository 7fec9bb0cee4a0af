/*
 * Dagger factory that creates a MerchantInteractor from the merchant repository and the
 * subscriptions provider. It keeps no cache, so each get() returns a new interactor; sharing
 * happens only through whatever the given providers return.
 */
package ru.zenrolio.merchant.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.subscriptions.api.SubscriptionsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantInteractor_Factory implements Factory<MerchantInteractor> {
  public final Provider<MerchantRepository> repositoryProvider;

  public final Provider<SubscriptionsProvider> subscriptionsProvider;

  /**
   * The repository argument is typed as the Dagger provider, while subscriptions accepts any
   * javax.inject.Provider.
   */
  public MerchantInteractor_Factory(dagger.internal.Provider<MerchantRepository> repositoryProvider,
      Provider<SubscriptionsProvider> subscriptionsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public MerchantInteractor get() {
    // The repository comes back cached from the component, but the subscriptions provider is
    // requested from deps again on every call.
    return new MerchantInteractor(repositoryProvider.get(), subscriptionsProvider.get());
  }
}
