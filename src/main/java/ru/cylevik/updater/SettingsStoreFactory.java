/*
 * A Dagger factory that builds a new SharedPreferencesUpdaterStorage on every get call. It
 * combines the SharedPreferences and the Gson taken from the two injected providers, and the
 * holder is only null-checked through getClass.
 */
package ru.cylevik.updater;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class SettingsStoreFactory implements Factory {
    public final ContextHolder module;
    public final SharedPreferencesProvider preferencesProvider;
    public final GsonFactory gsonProvider;

    public SettingsStoreFactory(
            ContextHolder contextHolder,
            SharedPreferencesProvider preferencesProvider,
            GsonFactory gsonProvider)
    {
        this.module = contextHolder;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each storage gets the preferences returned
        // at that moment and a newly built Gson.
        SharedPreferences prefs = (SharedPreferences) preferencesProvider.get();
        Gson gson = (Gson) gsonProvider.get();
        // getClass here does nothing except throw NullPointerException when module is null.
        module.getClass();
        return new SharedPreferencesUpdaterStorage(prefs, gson);
    }
}
