/*
 * Holds a BaseUrl and exposes it as a public read-only property.
 */
package ru.zenrolio.data.remote.retrofit.clientinfo

import ru.zenrolio.network.core.BaseUrl

class ClientInfoRemoteStorageFactory(
	val baseUrl: BaseUrl,
)
