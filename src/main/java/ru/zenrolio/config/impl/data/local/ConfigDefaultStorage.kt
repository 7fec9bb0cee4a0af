/*
 * Reads bundled Android resources, either a string's text or its entry name.
 */
package ru.zenrolio.config.impl.data.local

interface ConfigDefaultStorage {
    fun getString(id: Int): String

    fun getResourceName(id: Int): String
}
