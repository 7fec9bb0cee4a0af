/*
 * Wraps the injected BaseUrl in a HistoryOperationsRemoteStorageFactory. The storage factory then
 * reads isMock from it to pick mock or network storage.
 */
package ru.zenrolio.historyOperations.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.historyOperations.impl.data.retrofit.HistoryOperationsRemoteStorageFactory
import ru.zenrolio.network.core.BaseUrl

/**
 * Unlike its neighbours, this one takes javax.inject.Provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HistoryOperationsModule_Companion_ProvideRemoteStorageFactoryFactory(
  private val baseUrlProvider: Provider<BaseUrl>,
) : Factory<HistoryOperationsRemoteStorageFactory> {
  override fun get(): HistoryOperationsRemoteStorageFactory =
      HistoryOperationsRemoteStorageFactory(baseUrlProvider.get())
}
