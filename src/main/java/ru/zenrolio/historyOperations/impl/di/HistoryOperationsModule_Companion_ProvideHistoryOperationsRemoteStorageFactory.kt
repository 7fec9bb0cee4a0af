/*
 * Chooses the HistoryOperationsRemoteStorage implementation. It reads the base URL through
 * HistoryOperationsRemoteStorageFactory and returns either a storage built from local resources or
 * one backed by the Retrofit HistoryOperationsApi.
 */
package ru.zenrolio.historyOperations.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.historyOperations.impl.data.remote.HistoryOperationsRemoteStorage
import ru.zenrolio.historyOperations.impl.data.retrofit.HistoryOperationsApi
import ru.zenrolio.historyOperations.impl.data.retrofit.HistoryOperationsMockRemoteStorageImpl
import ru.zenrolio.historyOperations.impl.data.retrofit.HistoryOperationsRemoteStorageFactory
import ru.zenrolio.historyOperations.impl.data.retrofit.HistoryOperationsRemoteStorageImpl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HistoryOperationsModule_Companion_ProvideHistoryOperationsRemoteStorageFactory(
  private val remoteFactoryProvider: Provider<HistoryOperationsRemoteStorageFactory>,
  private val resourcesProvider: Provider<ResourcesProvider>,
  private val rawResourceProvider: Provider<RawResourceProvider>,
  private val apiProvider: Provider<HistoryOperationsApi>,
) : Factory<HistoryOperationsRemoteStorage> {
  /**
   * Every provider is asked for its value before the branch. The mock path therefore still
   * resolves the API, and the network path still resolves both resource providers. Any failure
   * while building the API, such as a bad base URL, surfaces in both modes.
   */
  override fun get(): HistoryOperationsRemoteStorage {
    val remoteFactory = remoteFactoryProvider.get()
    val resources = resourcesProvider.get()
    val rawResource = rawResourceProvider.get()
    val api = apiProvider.get()
    // The base URL decides whether the mock storage is used instead of the network one
    return if (remoteFactory.baseUrl.isMock) {
      // Built from string and raw resources only, with no HistoryOperationsApi.
      HistoryOperationsMockRemoteStorageImpl(resources, rawResource)
    } else {
      // Only the Retrofit API reaches the network storage.
      HistoryOperationsRemoteStorageImpl(api)
    }
  }
}
