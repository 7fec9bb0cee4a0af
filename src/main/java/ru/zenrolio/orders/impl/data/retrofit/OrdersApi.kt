/*
 * Declares the suspending Retrofit endpoints for the order list and for one order's details; both
 * paths start with a slash, so they resolve against the host of the base URL.
 */
package ru.zenrolio.orders.impl.data.retrofit

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.zenrolio.orders.impl.data.retrofit.model.OrderDetailsResponseDto
import ru.zenrolio.orders.impl.data.retrofit.model.OrdersResponseDto

/**
 * Retrofit API для получения списка заказов и деталей заказа с сервера.
 *
 */
internal interface OrdersApi {
    /**
     * The type query selects which list the server returns; callers pass the filterOrder string of
     * a FilterOrder value.
     */
    @GET("/api/mobile/v1/orders")
    suspend fun fetchOrders(
        @Query("type") filterOrder: String,
    ): List<OrdersResponseDto>

    @GET("/api/mobile/v1/orders/{id}")
    suspend fun fetchOrderDetails(
        @Path("id") orderId: String,
    ): OrderDetailsResponseDto

    companion object
}
