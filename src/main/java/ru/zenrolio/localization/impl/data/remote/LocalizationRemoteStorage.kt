/*
 * Contract for fetching localization models remotely, given an optional timestamp that may be
 * null.
 */
package ru.zenrolio.localization.impl.data.remote

import ru.zenrolio.localization.impl.model.business.LocalizationModel

interface LocalizationRemoteStorage {

    suspend fun loadLocalizations(timestamp: String?): List<LocalizationModel>
}
