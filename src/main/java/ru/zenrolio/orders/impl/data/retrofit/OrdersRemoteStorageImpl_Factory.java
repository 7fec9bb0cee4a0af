/*
 * Dagger Factory declared for OrdersRemoteStorageImpl; DaggerOrdersComponent supplies remote
 * storage through OrdersModule_Companion_ProvideOrdersRemoteStorageFactory instead of this class.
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
public final class OrdersRemoteStorageImpl_Factory implements Factory<OrdersRemoteStorageImpl> {
  @Override
  public OrdersRemoteStorageImpl get() {
    // Not used; always fails when called.
    throw null;
  }
}
