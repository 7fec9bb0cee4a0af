/*
 * Chooses which OrdersRemoteStorage implementation to hand out, based on the base URL held by
 * OrdersRemoteStorageFactory. Both choices share the same two mappers, one for order lists and one
 * for order details. Only the data source differs: either OrdersApi calls or bundled raw
 * resources.
 */
package ru.zenrolio.orders.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.orders.impl.data.mapper.OrderDetailsDtoToModelMapper_Factory
import ru.zenrolio.orders.impl.data.mapper.OrderDtoToModelMapper
import ru.zenrolio.orders.impl.data.remote.OrdersRemoteStorage
import ru.zenrolio.orders.impl.data.retrofit.OrdersApi
import ru.zenrolio.orders.impl.data.retrofit.OrdersRemoteStorageFactory
import ru.zenrolio.orders.impl.data.retrofit.OrdersRemoteStorageImpl
import ru.zenrolio.orders.impl.data.retrofit.OrdersRemoteStorageMockImpl
import ru.zenrolio.raw.RawResourceProvider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class OrdersModule_Companion_ProvideOrdersRemoteStorageFactory(
  private val remoteStorageFactoryProvider: Provider<OrdersRemoteStorageFactory>,
  private val ordersApiProvider: Provider<OrdersApi>,
  private val rawResourceProviderProvider: Provider<RawResourceProvider>,
  private val orderDtoToModelMapperProvider: Provider<OrderDtoToModelMapper>,
  private val orderDetailsDtoToModelMapperFactory: OrderDetailsDtoToModelMapper_Factory,
) : Factory<OrdersRemoteStorage> {
  /**
   * All five dependencies are fetched before the branch. So the OrdersApi provider and the
   * RawResourceProvider provider are called on both paths, even though each implementation uses
   * only one of them.
   */
  override fun `get`(): OrdersRemoteStorage {
    val remoteFactory = remoteStorageFactoryProvider.get()
    val ordersApi = ordersApiProvider.get()
    val rawResourceProvider = rawResourceProviderProvider.get()
    val orderDtoToModelMapper = orderDtoToModelMapperProvider.get()
    val orderDetailsDtoToModelMapper = orderDetailsDtoToModelMapperFactory.get()
    // A mock base URL switches to the storage backed by bundled raw resources
    return if (remoteFactory.baseUrl.isMock) {
      // The mock path receives no OrdersApi; its data comes through RawResourceProvider.
      OrdersRemoteStorageMockImpl(rawResourceProvider, orderDtoToModelMapper,
          orderDetailsDtoToModelMapper)
    } else {
      // The real path receives no RawResourceProvider and gets its data through OrdersApi.
      OrdersRemoteStorageImpl(ordersApi, orderDtoToModelMapper, orderDetailsDtoToModelMapper)
    }
  }
}
