/*
 * Supplies ClientInfoRemoteStorageImpl instances, wiring a ClientInfoApi and a
 * ClientInfoDtoToModelMapper into the constructor. get reads one value from each provider, API
 * first, and hands them to the static newInstance; create is a static shortcut that builds the
 * factory from the two providers.
 */
package ru.zenrolio.data.remote.retrofit.clientinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.data.mapper.ClientInfoDtoToModelMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoRemoteStorageImpl_Factory implements Factory<ClientInfoRemoteStorageImpl> {
  private final Provider<ClientInfoApi> apiProvider;

  private final Provider<ClientInfoDtoToModelMapper> mapperProvider;

  public ClientInfoRemoteStorageImpl_Factory(Provider<ClientInfoApi> apiProvider, Provider<ClientInfoDtoToModelMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ClientInfoRemoteStorageImpl get() {
    // Both providers are read on every call, so each storage gets whatever instances their scoping
    // yields.
    return newInstance(apiProvider.get(), mapperProvider.get());
  }

  public static ClientInfoRemoteStorageImpl_Factory create(Provider<ClientInfoApi> apiProvider, Provider<ClientInfoDtoToModelMapper> mapperProvider) {
    return new ClientInfoRemoteStorageImpl_Factory(apiProvider, mapperProvider);
  }

  /**
   * Usable directly when the API and mapper are already in hand, with no providers involved.
   */
  public static ClientInfoRemoteStorageImpl newInstance(ClientInfoApi api, ClientInfoDtoToModelMapper mapper) {
    return new ClientInfoRemoteStorageImpl(api, mapper);
  }
}
