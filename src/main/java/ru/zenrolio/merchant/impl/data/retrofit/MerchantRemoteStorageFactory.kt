/*
 * Only wraps a BaseUrl; it declares no behaviour of its own.
 */
package ru.zenrolio.merchant.impl.data.retrofit

import ru.zenrolio.network.core.BaseUrl

class MerchantRemoteStorageFactory(
    val baseUrl: BaseUrl,
)
