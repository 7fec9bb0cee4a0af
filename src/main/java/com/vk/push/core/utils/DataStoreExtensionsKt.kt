package com.vk.push.core.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend inline fun <reified T> DataStore<Preferences>.getValue(key: Preferences.Key<T>): T? {
    // first() reads one current snapshot and stops collecting; null when the key is absent.
    return this.data.map { it[key] }.first()
}

internal suspend inline fun <reified T> DataStore<Preferences>.getValue(
    key: Preferences.Key<T>,
    defaultSavedValue: T
): T {
    return getValue(key) ?: defaultSavedValue
}

/**
 * Compares the stored value for the key with [newValue] and stores [newValue] if they differ.
 * @return a flag of the value being changed in the DataStore. True if the value was changed and false otherwise.
 */
internal suspend inline fun <reified T> DataStore<Preferences>.compareAndSet(
    key: Preferences.Key<T>,
    newValue: T?,
    defaultSavedValue: T
): Boolean {
    // A missing key counts as defaultSavedValue, so stored-absent with default 0 and newValue 0
    // returns false and writes nothing.
    val oldValue = this.getValue(key, defaultSavedValue)
    val result = (oldValue != newValue)
    if (result) {
        // A null newValue differs from any stored value and removes the key.
        setValue(key, newValue)
    }
    return result
}

internal suspend inline fun <reified T> DataStore<Preferences>.setValue(
    key: Preferences.Key<T>,
    value: T?
) {
    // Null removes the key instead of storing it, since preferences cannot hold null.
    this.edit { preferences ->
        if (value != null) {
            preferences[key] = value
        } else {
            preferences.remove(key)
        }
    }
}
