/*
 * Dagger Factory for OrdersRepositoryImpl that keeps providers for remote storage, local storage
 * and the repository time manager. On each get() it pulls one value from each and passes them to
 * the repository constructor. It holds no cache itself; DaggerOrdersComponent wraps it in
 * DoubleCheck, so one repository exists per component.
 */
package ru.zenrolio.orders.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.orders.impl.data.local.OrdersLocalStorage;
import ru.zenrolio.orders.impl.data.remote.OrdersRemoteStorage;
import ru.zenrolio.repository.core.RepositoryTimeManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersRepositoryImpl_Factory implements Factory<OrdersRepositoryImpl> {
  public final Provider<OrdersRemoteStorage> remoteStorageProvider;

  public final Provider<OrdersLocalStorage> localStorageProvider;

  public final Provider<RepositoryTimeManager> timeManagerProvider;

  // Takes Dagger's internal Provider type and stores it in javax.inject.Provider fields, which
  // compiles because the former is a subtype; the component passes its memoized storage and time
  // manager providers here.
  public OrdersRepositoryImpl_Factory(dagger.internal.Provider<OrdersRemoteStorage> remoteStorageProvider,
      dagger.internal.Provider<OrdersLocalStorage> localStorageProvider,
      dagger.internal.Provider<RepositoryTimeManager> timeManagerProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.localStorageProvider = localStorageProvider;
    this.timeManagerProvider = timeManagerProvider;
  }

  @Override
  public OrdersRepositoryImpl get() {
    // Each call asks all three providers, so any caching depends on how the caller wrapped them;
    // argument order must match the repository constructor: remote, local, time manager.
    return new OrdersRepositoryImpl(remoteStorageProvider.get(), localStorageProvider.get(), timeManagerProvider.get());
  }
}
