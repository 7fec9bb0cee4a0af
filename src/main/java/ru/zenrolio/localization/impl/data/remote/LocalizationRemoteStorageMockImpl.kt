/*
 * Returns no localizations for any timestamp and makes no network call or preference write.
 */
package ru.zenrolio.localization.impl.data.remote

import ru.zenrolio.localization.impl.model.business.LocalizationModel

class LocalizationRemoteStorageMockImpl: LocalizationRemoteStorage {

    override suspend fun loadLocalizations(timestamp: String?): List<LocalizationModel> {
        return emptyList()
    }
}
