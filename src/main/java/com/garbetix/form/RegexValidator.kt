/*
 * Validates text against a regex compiled once; null counts as empty, and the whole trimmed text
 * must match.
 */
package com.garbetix.form

internal class RegexValidator(regex: String, private val errorMessage: String?) :
    SettingsStore {

    private val regex = Regex(regex)

    override fun getToken(): String? = errorMessage

    override fun isEnabled(data: String?): Boolean {
        val text = (data ?: "").trim()
        return text.matches(regex)
    }
}
