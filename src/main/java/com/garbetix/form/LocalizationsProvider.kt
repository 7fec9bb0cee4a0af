/*
 * Resolves a LocalizationId to display text; implementations may return null.
 */
package com.garbetix.form

interface LocalizationsProvider {
    fun getString(id: LocalizationId): String?
}
