/*
 * Supplies the Preferences DataStore that the deviceInfoDataStore extension returns for the
 * resolved Context. DeviceInfoModule_GetDeviceInfoLocalStorageFactory passes that same extension
 * property to its storage.
 */
package ru.zenrolio.di.module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.datastore.extensions.deviceInfoDataStore

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DeviceInfoModule_ProvideDeviceInfoDataStoreFactory(
    @JvmField val module: DeviceInfoModule,
    @JvmField val contextProvider: Provider<Context>,
) : Factory<DataStore<Preferences>> {
    override fun get(): DataStore<Preferences> {
        val dataStore = contextProvider.get().deviceInfoDataStore
        // If the extension yields null, checkNotNullFromProvides throws NullPointerException here
        // rather than handing null to the object that injects it.
        Preconditions.checkNotNullFromProvides(dataStore)
        return dataStore
    }
}
