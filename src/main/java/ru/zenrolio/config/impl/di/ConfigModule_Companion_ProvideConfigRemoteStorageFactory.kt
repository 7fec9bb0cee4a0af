/*
 * Dagger factory that picks which ConfigRemoteStorage to hand out. It pulls a
 * ConfigRemoteStorageFactory, a ConfigApi, SharedPreferences and a ConfigDtoToModelMapper from
 * their providers. It then checks the base URL carried by the storage factory: a mock URL selects
 * the mock storage, and any other URL selects the real storage built from the remaining three.
 */
package ru.zenrolio.config.impl.di

import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.config.impl.data.mapper.ConfigDtoToModelMapper
import ru.zenrolio.config.impl.data.mapper.ConfigDtoToModelMapper_Factory
import ru.zenrolio.config.impl.data.remote.ConfigApi
import ru.zenrolio.config.impl.data.remote.ConfigRemoteStorage
import ru.zenrolio.config.impl.data.remote.ConfigRemoteStorageFactory
import ru.zenrolio.config.impl.data.remote.ConfigRemoteStorageImpl
import ru.zenrolio.config.impl.data.remote.ConfigRemoteStorageMockImpl

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class ConfigModule_Companion_ProvideConfigRemoteStorageFactory : Factory<ConfigRemoteStorage> {
  public val configRemoteStorageFactoryProvider: Provider<ConfigRemoteStorageFactory>

  public val configApiProvider: Provider<ConfigApi>

  public val sharedPreferencesProvider: Provider<SharedPreferences>

  public val configDtoToModelMapperProvider: Provider<ConfigDtoToModelMapper>

  /**
   * The last two parameters are typed as the concrete SharedPreferences and mapper factories
   * rather than as general providers, so callers must pass exactly those classes.
   */
  public constructor(
    configRemoteStorageFactoryProvider: dagger.internal.Provider<ConfigRemoteStorageFactory>,
    configApiProvider: dagger.internal.Provider<ConfigApi>,
    sharedPreferencesProvider: ConfigModule_Companion_ProvideSharedPreferencesFactory,
    configDtoToModelMapperProvider: ConfigDtoToModelMapper_Factory,
  ) {
    this.configRemoteStorageFactoryProvider = configRemoteStorageFactoryProvider
    this.configApiProvider = configApiProvider
    this.sharedPreferencesProvider = sharedPreferencesProvider
    this.configDtoToModelMapperProvider = configDtoToModelMapperProvider
  }

  override public fun `get`(): ConfigRemoteStorage {
    val configRemoteStorageFactory = configRemoteStorageFactoryProvider.get()
    val configApi = configApiProvider.get()
    // All four providers are resolved before the branch, so the API, preferences and mapper are
    // still created when the mock storage is returned.
    val sharedPreferences = sharedPreferencesProvider.get()
    val configDtoToModelMapper = configDtoToModelMapperProvider.get()
    return if (configRemoteStorageFactory.baseUrl.isMock) {
      ConfigRemoteStorageMockImpl()
    } else {
      ConfigRemoteStorageImpl(configApi, sharedPreferences, configDtoToModelMapper)
    }
  }
}
