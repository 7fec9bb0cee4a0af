/*
 * Holds only a base URL and has no other members or behaviour.
 */
package ru.zenrolio.auth.impl.data.retrofit

import ru.zenrolio.network.core.BaseUrl

class AuthRemoteStorageFactory(
    val baseUrl: BaseUrl
)
