/*
 * Accepts a value when it matches one of the given strings, ignoring case.
 */
package com.garbetix.form

import android.content.res.Resources

class LowercaseListValidator(private val resources: Resources, lowercaseValues: List<String>) : SettingsStore {

    /**
     * Lowercased once here, so input "Yes" matches a listed "YES"; null input gives false.
     */
    private val lowercaseValues = lowercaseValues.map { it.lowercase() }

    override fun getToken(): String? = resources.getString(R.string.validation_error_date)

    override fun isEnabled(value: String?): Boolean = value?.lowercase()?.let {
        lowercaseValues.contains(it)
    } ?: false
}
