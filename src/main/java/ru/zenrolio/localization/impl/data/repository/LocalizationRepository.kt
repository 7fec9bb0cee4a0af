/*
 * Looks up localized strings by resource id or key, and loadLocalizations refreshes them.
 */
package ru.zenrolio.localization.impl.data.repository

interface LocalizationRepository {
    fun getLocalizedString(id: Int): String
    suspend fun loadLocalizations()
    fun getDefaultLocalization(key: String): String
}
