/*
 * Declares one Preferences DataStore per feature area as Context extension properties. Each is
 * stored in a file named by the string given to preferencesDataStore. The delegate keeps one
 * instance per name for the process, so no two delegates may share a name.
 */
package ru.zenrolio.datastore.extensions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.clientInfoDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "CLIENT_INFO"
)

val Context.authDataStore: DataStore<Preferences> by preferencesDataStore(name = "auth")

val Context.developerDataStore: DataStore<Preferences> by preferencesDataStore(name = "developer")

val Context.deviceInfoDataStore: DataStore<Preferences> by preferencesDataStore(name = "device_info")

/**
 * Type is inferred from the delegate as DataStore<Preferences>, like the others.
 */
val Context.onboardingDataStore by preferencesDataStore(name = "ONBOARDING")

val Context.scoringDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "SCORING"
)

val Context.paymentsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "payments"
)
