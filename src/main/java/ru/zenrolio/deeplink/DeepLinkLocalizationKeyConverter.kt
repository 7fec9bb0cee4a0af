/*
 * Resolves a deep-link value as a localization key name. It falls back to the value itself when
 * the provider returns null.
 */
package ru.zenrolio.deeplink

import ru.zenrolio.localization.api.LocalizationProvider

class DeepLinkLocalizationKeyConverter(
    private val localizationProvider: LocalizationProvider
) : DeepLinkKeyConverter {

    override fun convert(key: String): String {
        return localizationProvider.getStringByName(key) ?: key
    }
}
