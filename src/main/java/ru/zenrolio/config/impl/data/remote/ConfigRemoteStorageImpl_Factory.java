/*
 * Assembles ConfigRemoteStorageImpl from three injected providers: the config API, shared
 * preferences and the DTO-to-model mapper. The providers are held unresolved and queried only
 * inside get(), so building this factory creates none of those objects. Each get() receives
 * whatever each provider yields at that moment. create() and the public constructor are
 * interchangeable ways to obtain the factory, and newInstance() is the provider-free construction
 * step that get() ends in.
 */
package ru.zenrolio.config.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.config.impl.data.mapper.ConfigDtoToModelMapper;
import android.content.SharedPreferences;

/**
 * Dagger factory for ConfigRemoteStorageImpl.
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
public final class ConfigRemoteStorageImpl_Factory implements Factory<ConfigRemoteStorageImpl> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ConfigDtoToModelMapper> dtoToModelMapperProvider;

  public ConfigRemoteStorageImpl_Factory(Provider<ConfigApi> configApiProvider, Provider<SharedPreferences> preferencesProvider, Provider<ConfigDtoToModelMapper> dtoToModelMapperProvider) {
    this.configApiProvider = configApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.dtoToModelMapperProvider = dtoToModelMapperProvider;
  }

  @Override
  public ConfigRemoteStorageImpl get() {
    // Resolves the dependencies in the exact order the ConfigRemoteStorageImpl constructor
    // declares them: API, preferences, mapper.
    return newInstance(configApiProvider.get(), preferencesProvider.get(), dtoToModelMapperProvider.get());
  }

  public static ConfigRemoteStorageImpl_Factory create(Provider<ConfigApi> configApiProvider, Provider<SharedPreferences> preferencesProvider, Provider<ConfigDtoToModelMapper> dtoToModelMapperProvider) {
    return new ConfigRemoteStorageImpl_Factory(configApiProvider, preferencesProvider, dtoToModelMapperProvider);
  }

  public static ConfigRemoteStorageImpl newInstance(ConfigApi configApi, SharedPreferences preferences, ConfigDtoToModelMapper dtoToModelMapper) {
    return new ConfigRemoteStorageImpl(configApi, preferences, dtoToModelMapper);
  }
}
