/*
 * Declares saving localization models to local storage from a coroutine.
 */
package ru.zenrolio.localization.impl.data.local

import ru.zenrolio.localization.impl.model.business.LocalizationModel

interface LocalizationLocalStorage {
    suspend fun saveLocalizations(list: List<LocalizationModel>)
}
