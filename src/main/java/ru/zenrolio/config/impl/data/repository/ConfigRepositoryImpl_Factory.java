/*
 * Wires ConfigRepositoryImpl from four sources: remote storage, local storage, default storage and
 * shared preferences. The providers are stored as given and resolved only inside get(), so
 * constructing this factory creates no storage objects. In DaggerConfigComponent the three storage
 * providers passed in are DoubleCheck-wrapped, so repeated get() calls reuse those instances. The
 * preferences provider there is not wrapped.
 */
package ru.zenrolio.config.impl.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.impl.data.local.ConfigDefaultStorage;
import ru.zenrolio.config.impl.data.local.ConfigLocalStorage;
import ru.zenrolio.config.impl.data.remote.ConfigRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
    public final Provider<ConfigRemoteStorage> remoteStorageProvider;

    public final Provider<ConfigLocalStorage> localStorageProvider;

    public final Provider<ConfigDefaultStorage> defaultStorageProvider;

    public final Provider<SharedPreferences> preferencesProvider;

    public ConfigRepositoryImpl_Factory(dagger.internal.Provider<ConfigRemoteStorage> remoteStorageProvider,
                                        dagger.internal.Provider<ConfigLocalStorage> localStorageProvider,
                                        dagger.internal.Provider<ConfigDefaultStorage> defaultStorageProvider,
                                        dagger.internal.Provider<SharedPreferences> preferencesProvider) {
        this.remoteStorageProvider = remoteStorageProvider;
        this.localStorageProvider = localStorageProvider;
        this.defaultStorageProvider = defaultStorageProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ConfigRepositoryImpl get() {
        // The argument order must match the ConfigRepositoryImpl constructor: remote, local,
        // default, then preferences. Swapping two same-typed arguments would not be caught.
        return new ConfigRepositoryImpl(remoteStorageProvider.get(), localStorageProvider.get(), defaultStorageProvider.get(), preferencesProvider.get());
    }
}
