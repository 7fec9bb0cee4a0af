/*
 * Declares loading localizations in a coroutine and looking up strings by resource id or by name.
 */
package ru.zenrolio.localization.api

import androidx.annotation.StringRes

interface LocalizationProvider {

    suspend fun loadLocalizations()

    fun getString(@StringRes id: Int): String

    fun getStringByName(text: String): String

}
