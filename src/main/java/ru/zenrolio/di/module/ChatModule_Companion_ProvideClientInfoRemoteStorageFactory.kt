/*
 * Collects the storage factory, ClientInfoApi, RawResourceProvider and DTO mapper, then lets
 * provideClientInfoRemoteStorage choose the mock or the API-backed implementation from
 * baseUrl.isMock. All four get() calls run before that choice. So the Retrofit chain behind
 * ClientInfoApi is built even when the mock is returned, and the raw resource provider is built
 * even when it is not used.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.data.mapper.ClientInfoDtoToModelMapper_Factory
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoApi
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorage
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorageFactory
import ru.zenrolio.raw.RawResourceProvider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ChatModule_Companion_ProvideClientInfoRemoteStorageFactory(
  private val remoteStorageFactoryProvider: Provider<ClientInfoRemoteStorageFactory>,
  private val clientInfoApiProvider: Provider<ClientInfoApi>,
  private val rawResourceProviderProvider: Provider<RawResourceProvider>,
  private val mapperProvider: ClientInfoDtoToModelMapper_Factory,
) : Factory<ClientInfoRemoteStorage> {
  override fun `get`(): ClientInfoRemoteStorage =
    ChatModule.provideClientInfoRemoteStorage(remoteStorageFactoryProvider.get(),
        clientInfoApiProvider.get(), rawResourceProviderProvider.get(), mapperProvider.get())
}
