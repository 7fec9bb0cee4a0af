/*
 * Localization provider that returns null for every id.
 */
package com.garbetix.form

internal class NullLocalizationsProvider : LocalizationsProvider {
    override fun getString(id: LocalizationId): String? {
        return null
    }
}
