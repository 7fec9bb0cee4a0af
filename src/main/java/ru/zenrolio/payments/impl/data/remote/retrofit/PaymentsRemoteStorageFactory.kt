/*
 * Carries the BaseUrl given at construction and exposes it, with no other behavior.
 */
package ru.zenrolio.payments.impl.data.remote.retrofit

import ru.zenrolio.network.core.BaseUrl

internal class PaymentsRemoteStorageFactory(
    val baseUrl: BaseUrl
)
