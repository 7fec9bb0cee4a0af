/*
 * Supplies DeviceInfoLocalStorage as a DeviceInfoLocalStorageImpl. It is built from a Context and
 * from the deviceInfoDataStore extension read off that same Context.
 */
package ru.zenrolio.di.module

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage
import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorageImpl
import ru.zenrolio.datastore.extensions.deviceInfoDataStore

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DeviceInfoModule_GetDeviceInfoLocalStorageFactory(
    @JvmField val module: DeviceInfoModule,
    @JvmField val contextProvider: Provider<Context>,
) : Factory<DeviceInfoLocalStorage> {
    override fun get(): DeviceInfoLocalStorage {
        // The context is resolved once and used for both arguments. This keeps the storage and its
        // data store tied to the same Context.
        val context = contextProvider.get()
        // A new storage object is built on every call to get().
        return DeviceInfoLocalStorageImpl(context, context.deviceInfoDataStore)
    }
}
