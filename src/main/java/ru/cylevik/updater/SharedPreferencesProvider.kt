/*
 * Dagger Factory that opens the private SharedPreferences file named apkUpdater from the held
 * context, so every caller reads and writes the same stored settings.
 */
package ru.cylevik.updater

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Factory

class SharedPreferencesProvider(
    val contextHolder: ContextHolder
) : Factory<SharedPreferences> {
    override fun get(): SharedPreferences {
        return contextHolder
            .context
            .getSharedPreferences("apkUpdater", Context.MODE_PRIVATE)
    }
}
