/*
 * Declares lookups of bundled string resources by id and by resource name.
 */
package ru.zenrolio.localization.impl.data.local

import androidx.annotation.StringRes

interface LocalizationDefaultStorage {
    fun getString(@StringRes id: Int): String

    fun getResourceName(@StringRes id: Int): String

    fun getStringByName(text: String): String?
}
