/*
 * Dagger factory for BiometricDataStorageImpl. It keeps providers for a Context and a
 * SharedPreferences, and on every get() it reads both and constructs a new storage object, with no
 * caching of its own.
 */
package ru.cylevik.auth.bio.impl.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricDataStorageImpl_Factory implements Factory<BiometricDataStorageImpl> {
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public BiometricDataStorageImpl_Factory(Provider<Context> provider, dagger.internal.Provider<SharedPreferences> provider2) {
        this.contextProvider = provider;
        this.preferencesProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final BiometricDataStorageImpl get() {
        // Both providers are read at call time, so the storage gets whatever instances they hold
        // at that moment.
        return new BiometricDataStorageImpl(this.contextProvider.get(), this.preferencesProvider.get());
    }
}
