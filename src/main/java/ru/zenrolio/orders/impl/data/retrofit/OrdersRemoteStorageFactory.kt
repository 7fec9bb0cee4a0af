/*
 * Only holds the BaseUrl given to it; it has no other members.
 */
package ru.zenrolio.orders.impl.data.retrofit

import ru.zenrolio.network.core.BaseUrl

internal class OrdersRemoteStorageFactory(
    val baseUrl: BaseUrl,
) {
}
