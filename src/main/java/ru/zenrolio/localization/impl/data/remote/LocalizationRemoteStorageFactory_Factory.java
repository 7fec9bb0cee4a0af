/*
 * Builds LocalizationRemoteStorageFactory objects from a BaseUrl supplied by the held provider.
 * create wraps a provider in a factory, and get pulls a BaseUrl and passes it to newInstance,
 * which only calls the constructor. Nothing is cached, so each get makes a new object.
 */
package ru.zenrolio.localization.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.network.core.BaseUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationRemoteStorageFactory_Factory implements Factory<LocalizationRemoteStorageFactory> {
  private final Provider<BaseUrl> baseUrlProvider;

  public LocalizationRemoteStorageFactory_Factory(Provider<BaseUrl> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public LocalizationRemoteStorageFactory get() {
    // The BaseUrl is read when get runs, not at construction, so the provider is consulted only
    // when a storage factory is requested.
    return newInstance(baseUrlProvider.get());
  }

  public static LocalizationRemoteStorageFactory_Factory create(Provider<BaseUrl> baseUrlProvider) {
    return new LocalizationRemoteStorageFactory_Factory(baseUrlProvider);
  }

  public static LocalizationRemoteStorageFactory newInstance(BaseUrl baseUrl) {
    return new LocalizationRemoteStorageFactory(baseUrl);
  }
}
