/*
 * Serves the same OrdersRemoteStorage contract from raw resources through RawResourceProvider, so
 * no network call is made. Each list call loads a fixed resource per filter and tags the models as
 * the network version does. The details call searches one shared resource by id.
 */
package ru.zenrolio.orders.impl.data.retrofit

import ru.zenrolio.orders.impl.data.mapper.OrderDetailsDtoToModelMapper
import ru.zenrolio.orders.impl.data.mapper.OrderDtoToModelMapper
import ru.zenrolio.orders.impl.data.remote.OrdersRemoteStorage
import ru.zenrolio.orders.impl.data.repository.model.OrderMoreInfoModel
import ru.zenrolio.orders.impl.data.retrofit.model.OrderDetailsResponseDto
import ru.zenrolio.orders.impl.data.retrofit.model.OrdersResponseDto
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderModel
import ru.zenrolio.raw.RawResourceProvider

/**
 * Получение данных в заказах из локальных raw-ресурсов.
 *
 */
internal class OrdersRemoteStorageMockImpl(
  private val resourceProvider: RawResourceProvider,
  private val orderMapper: OrderDtoToModelMapper,
  private val detailsMapper: OrderDetailsDtoToModelMapper,
) : OrdersRemoteStorage {
  override suspend fun getArchivedOrders(): List<OrderModel> {
    return orderMapper.mapAll(
      resourceProvider.loadResourceList(
        OrdersResponseDto::class.java,
        R.raw.archived
      )
    ).map { OrderModel.withFilter(it, FilterOrder.ARCHIVED) }
  }

  override suspend fun getActiveOrders(): List<OrderModel> {
    return orderMapper.mapAll(
      resourceProvider.loadResourceList(
        OrdersResponseDto::class.java,
        R.raw.active
      )
    ).map { OrderModel.withFilter(it, FilterOrder.ACTIVE) }
  }

  /**
   * Returns the mapped details whose id equals the requested one. If none match, the resource is
   * loaded and mapped a second time and its first entry is returned, so an unknown id still yields
   * details. If the resource holds no entries, first() throws NoSuchElementException.
   */
  override suspend fun getOrderMoreInfo(id: String): OrderMoreInfoModel {
    return detailsMapper.mapAll(
      resourceProvider.loadResourceList(
        OrderDetailsResponseDto::class.java, R.raw.moreinfo,
      )
    ).firstOrNull { id == it.id } ?: detailsMapper.mapAll(
      resourceProvider.loadResourceList(
        OrderDetailsResponseDto::class.java, R.raw.moreinfo,
      )
    ).first()
  }
}
