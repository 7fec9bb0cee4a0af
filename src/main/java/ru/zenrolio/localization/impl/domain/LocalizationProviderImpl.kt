/*
 * Implements LocalizationProvider as a thin pass-through to LocalizationRepository, which holds
 * the data and the loading logic.
 */
package ru.zenrolio.localization.impl.domain

import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.localization.impl.data.repository.LocalizationRepository

class LocalizationProviderImpl(
    private val localizationRepository: LocalizationRepository
) : LocalizationProvider {

    override fun getString(resId: Int): String {
        return localizationRepository.getLocalizedString(resId)
    }


    override suspend fun loadLocalizations() {
        return localizationRepository.loadLocalizations()
    }

    override fun getStringByName(name: String): String {
        // Name lookups go to the repository's default localization, not the resource-id path that
        // getString uses.
        return localizationRepository.getDefaultLocalization(name)
    }

}
