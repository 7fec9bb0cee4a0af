/*
 * Builds ConfigRemoteStorageFactory objects, taking the BaseUrl from an injected provider only at
 * the moment get() runs, not when this factory is created. Each get() therefore resolves the URL
 * anew, through whatever caching that provider applies.
 */
package ru.zenrolio.config.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.network.core.BaseUrl;

/**
 * Dagger factory for ConfigRemoteStorageFactory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ConfigRemoteStorageFactory_Factory implements Factory<ConfigRemoteStorageFactory> {
  private final Provider<BaseUrl> baseUrlProvider;

  public ConfigRemoteStorageFactory_Factory(Provider<BaseUrl> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ConfigRemoteStorageFactory get() {
    // Routes through newInstance so provider-based creation and direct creation share one
    // construction path.
    return newInstance(baseUrlProvider.get());
  }

  public static ConfigRemoteStorageFactory_Factory create(Provider<BaseUrl> baseUrlProvider) {
    return new ConfigRemoteStorageFactory_Factory(baseUrlProvider);
  }

  // Builds the storage factory from an already resolved BaseUrl, with no provider involved.
  public static ConfigRemoteStorageFactory newInstance(BaseUrl baseUrl) {
    return new ConfigRemoteStorageFactory(baseUrl);
  }
}
