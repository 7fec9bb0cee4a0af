/*
 * Persists the onboarding-shown flag in a preferences DataStore passed in by the DI module. It
 * writes one string key inside a suspending DataStore edit.
 */
package ru.zenrolio.onboarding.impl.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

internal class OnboardingLocalStorageImpl(
    private val dataStore: DataStore<Preferences>,
) : OnboardingLocalStorage {

    override suspend fun markOnboardingWasShown() {
        val onboardKey = stringPreferencesKey(ONBOARDING_WAS_SHOWN)
        // The key's presence is the flag; its value just repeats the key name
        dataStore.edit {
            // Repeated calls overwrite the same entry, so marking twice leaves one entry.
            it[onboardKey] = ONBOARDING_WAS_SHOWN
        }
    }

    private companion object {
        const val ONBOARDING_WAS_SHOWN = "ONBOARDING_WAS_SHOWN"
    }
}
