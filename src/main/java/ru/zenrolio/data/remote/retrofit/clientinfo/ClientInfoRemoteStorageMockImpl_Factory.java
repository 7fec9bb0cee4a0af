/*
 * Supplies ClientInfoRemoteStorageMockImpl instances, which take a RawResourceProvider where
 * ClientInfoRemoteStorageImpl takes a ClientInfoApi, along with the same
 * ClientInfoDtoToModelMapper. get reads both providers and passes the values to newInstance, which
 * calls the constructor; create builds the factory from two providers.
 */
package ru.zenrolio.data.remote.retrofit.clientinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.data.mapper.ClientInfoDtoToModelMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoRemoteStorageMockImpl_Factory implements Factory<ClientInfoRemoteStorageMockImpl> {
  private final Provider<RawResourceProvider> resourceProviderProvider;

  private final Provider<ClientInfoDtoToModelMapper> mapperProvider;

  public ClientInfoRemoteStorageMockImpl_Factory(Provider<RawResourceProvider> resourceProviderProvider, Provider<ClientInfoDtoToModelMapper> mapperProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ClientInfoRemoteStorageMockImpl get() {
    // Argument order matters: resource provider first, mapper second, matching newInstance and the
    // constructor.
    return newInstance(resourceProviderProvider.get(), mapperProvider.get());
  }

  public static ClientInfoRemoteStorageMockImpl_Factory create(Provider<RawResourceProvider> resourceProviderProvider, Provider<ClientInfoDtoToModelMapper> mapperProvider) {
    return new ClientInfoRemoteStorageMockImpl_Factory(resourceProviderProvider, mapperProvider);
  }

  /**
   * Static entry point for building the mock storage from ready values without any Provider.
   */
  public static ClientInfoRemoteStorageMockImpl newInstance(RawResourceProvider resourceProvider, ClientInfoDtoToModelMapper mapper) {
    return new ClientInfoRemoteStorageMockImpl(resourceProvider, mapper);
  }
}
