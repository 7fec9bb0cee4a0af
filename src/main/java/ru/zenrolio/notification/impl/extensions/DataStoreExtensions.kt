/*
 * Gives every Context one preferences DataStore, stored under the name NOTIFICATION and created
 * lazily by the delegate on first access.
 */
package ru.zenrolio.notification.impl.extensions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val notificationDataStoreDelegate = preferencesDataStore(
    name = "NOTIFICATION"
)

val Context.notificationDataStore: DataStore<Preferences> by notificationDataStoreDelegate
