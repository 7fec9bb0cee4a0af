/*
 * Provides ClientInfoRemoteStorageFactory objects, each built from the BaseUrl that the provider
 * returns at the moment get is called.
 */
package ru.zenrolio.data.remote.retrofit.clientinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.network.core.BaseUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoRemoteStorageFactory_Factory implements Factory<ClientInfoRemoteStorageFactory> {
  public final Provider<BaseUrl> baseUrlProvider;

  public ClientInfoRemoteStorageFactory_Factory(dagger.internal.Provider<BaseUrl> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ClientInfoRemoteStorageFactory get() {
    // The base URL is read on every call, so each factory built receives whatever BaseUrl the
    // provider yields at that time.
    return new ClientInfoRemoteStorageFactory(baseUrlProvider.get());
  }
}
