/*
 * Dagger factory that creates an OrdersProviderImpl per request, pulling its OrdersRepository from
 * the stored provider at the moment get() runs rather than at construction.
 */
package ru.zenrolio.orders.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.orders.impl.domain.orders.OrdersRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersProviderImpl_Factory implements Factory<OrdersProviderImpl> {
  public final Provider<OrdersRepository> repositoryProvider;

  public OrdersProviderImpl_Factory(dagger.internal.Provider<OrdersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrdersProviderImpl get() {
    // Uses new on every call, so two get() calls return two distinct instances.
    return new OrdersProviderImpl(repositoryProvider.get());
  }
}
