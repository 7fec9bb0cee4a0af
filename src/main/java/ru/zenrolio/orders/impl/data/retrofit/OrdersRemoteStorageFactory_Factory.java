/*
 * Dagger Factory declared for OrdersRemoteStorageFactory; DaggerOrdersComponent obtains that type
 * through OrdersModule_Companion_ProvideOrdersRemoteStorageFactoryFactory instead.
 */
package ru.zenrolio.orders.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersRemoteStorageFactory_Factory implements Factory<OrdersRemoteStorageFactory> {
  @Override
  public OrdersRemoteStorageFactory get() {
    // Not used; always fails when called.
    throw null;
  }
}
