/*
 * Holds only a BaseUrl given at construction; it declares no methods.
 */
package ru.zenrolio.config.impl.data.remote

import ru.zenrolio.network.core.BaseUrl

class ConfigRemoteStorageFactory(val baseUrl: BaseUrl)
