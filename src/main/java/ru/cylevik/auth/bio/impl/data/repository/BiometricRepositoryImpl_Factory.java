/*
 * Dagger factory that builds a BiometricRepositoryImpl around a storage object taken from the
 * storage factory on every get() call.
 */
package ru.cylevik.auth.bio.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.cylevik.auth.bio.impl.data.local.BiometricDataStorage;
import ru.cylevik.auth.bio.impl.data.local.BiometricDataStorageImpl_Factory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricRepositoryImpl_Factory implements Factory<BiometricRepositoryImpl> {
    public final Provider storageProvider;

    public BiometricRepositoryImpl_Factory(BiometricDataStorageImpl_Factory provider) {
        this.storageProvider = provider;
    }

    @Override // javax.inject.Provider
    public final BiometricRepositoryImpl get() {
        // The raw provider returns Object, so this cast to the BiometricDataStorage interface is
        // what lets the value reach the constructor.
        return new BiometricRepositoryImpl((BiometricDataStorage) this.storageProvider.get());
    }
}
