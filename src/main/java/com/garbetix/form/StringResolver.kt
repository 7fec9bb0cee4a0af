/*
 * Resolves a string resource id through the localizations provider when a LocalizationId has that
 * id, and through the app resources otherwise.
 */
package com.garbetix.form

import android.content.res.Resources

class StringResolver(
    private val localizationsProvider: LocalizationsProvider,
    private val resources: Resources
) {
    fun resolveString(id: Int): String =
        LocalizationId.values()
            .find { it.id == id }
            ?.let { localizationsProvider.getString(it) }
            ?: resources.getString(id)
}
