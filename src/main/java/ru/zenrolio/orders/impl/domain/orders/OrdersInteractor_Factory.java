/*
 * Dagger factory that assembles an OrdersInteractor from two dependencies, an OrdersRepository and
 * a PaymentsProvider, each drawn from its own provider whenever get() is called.
 */
package ru.zenrolio.orders.impl.domain.orders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.payments.api.PaymentsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersInteractor_Factory implements Factory<OrdersInteractor> {
  public final Provider<OrdersRepository> repositoryProvider;

  public final Provider<PaymentsProvider> paymentsProviderProvider;

  // Both providers are only stored here; nothing is resolved until get(), so building this factory
  // does not build any dependency.
  public OrdersInteractor_Factory(dagger.internal.Provider<OrdersRepository> repositoryProvider,
      Provider<PaymentsProvider> paymentsProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.paymentsProviderProvider = paymentsProviderProvider;
  }

  @Override
  public OrdersInteractor get() {
    // The repository is fetched before the payments provider, matching the constructor's argument
    // order since Java evaluates arguments left to right.
    return new OrdersInteractor(repositoryProvider.get(), paymentsProviderProvider.get());
  }
}
