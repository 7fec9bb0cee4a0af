/*
 * Fetches orders from the server through OrdersApi and turns the response DTOs into models with
 * the two mappers. Each list call sends a filter string as the type query, maps every DTO, then
 * tags each model with that same FilterOrder. Network and mapping failures are not caught here and
 * reach the caller.
 */
package ru.zenrolio.orders.impl.data.retrofit

import ru.zenrolio.orders.impl.data.mapper.OrderDetailsDtoToModelMapper
import ru.zenrolio.orders.impl.data.mapper.OrderDtoToModelMapper
import ru.zenrolio.orders.impl.data.remote.OrdersRemoteStorage
import ru.zenrolio.orders.impl.data.repository.model.OrderMoreInfoModel
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderModel

/**
 * Получение данных в заказах с сервера.
 *
 */
internal class OrdersRemoteStorageImpl(
  private val api: OrdersApi,
  private val orderMapper: OrderDtoToModelMapper,
  private val detailsMapper: OrderDetailsDtoToModelMapper,
) : OrdersRemoteStorage {
  override suspend fun getArchivedOrders(): List<OrderModel> {
    // The tag comes from the request, so an ARCHIVED request yields only models marked ARCHIVED.
    return orderMapper.mapAll(api.fetchOrders(FilterOrder.ARCHIVED.filterOrder)).map {
      OrderModel.withFilter(it, FilterOrder.ARCHIVED)
    }
  }

  override suspend fun getActiveOrders(): List<OrderModel> {
    return orderMapper.mapAll(api.fetchOrders(FilterOrder.ACTIVE.filterOrder)).map {
      OrderModel.withFilter(it, FilterOrder.ACTIVE)
    }
  }

  override suspend fun getOrderMoreInfo(id: String): OrderMoreInfoModel {
    return detailsMapper.transform(api.fetchOrderDetails(id))
  }
}
