/*
 * Implements ConfigRemoteStorage without network access: every load returns an empty list and
 * ignores the timestamp.
 */
package ru.zenrolio.config.impl.data.remote

import ru.zenrolio.config.impl.model.business.ConfigModel

class ConfigRemoteStorageMockImpl : ConfigRemoteStorage {
    override suspend fun loadConfigurations(lastModifiedTimestamp: String?): List<ConfigModel>  = emptyList()
}
