package ru.zenrolio.datastore.extensions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Keep each delegate top-level: DataStore allows one active instance per file name.
 */
internal val Context.clientInfoDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "CLIENT_INFO"
)

internal val Context.authDataStore: DataStore<Preferences> by preferencesDataStore(name = "auth")

internal val Context.developerDataStore: DataStore<Preferences> by preferencesDataStore(name = "developer")

internal val Context.deviceInfoDataStore: DataStore<Preferences> by preferencesDataStore(name = "device_info")

/**
 * Renaming any store name points it at a new file, leaving saved preferences behind.
 */
internal val Context.onboardingDataStore by preferencesDataStore(name = "ONBOARDING")

internal val Context.scoringDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "SCORING"
)

internal val Context.paymentsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "payments"
)
