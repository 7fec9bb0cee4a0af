/*
 * Wraps the injected BaseUrl in an OrdersRemoteStorageFactory. The remote storage factory then
 * reads its baseUrl to decide between real and mock storage. A new wrapper is built on each get
 * call.
 */
package ru.zenrolio.orders.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.orders.impl.data.retrofit.OrdersRemoteStorageFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class OrdersModule_Companion_ProvideOrdersRemoteStorageFactoryFactory(private val
    baseUrlProvider: Provider<BaseUrl>) : Factory<OrdersRemoteStorageFactory> {
  override fun `get`(): OrdersRemoteStorageFactory =
      OrdersRemoteStorageFactory(baseUrlProvider.get())
}
