/*
 * Dagger factory that wraps the injected BaseUrl in a new ConfigRemoteStorageFactory on every get
 * call; the remote storage factory later reads that baseUrl to choose mock or real storage.
 */
package ru.zenrolio.config.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.config.impl.data.remote.ConfigRemoteStorageFactory
import ru.zenrolio.network.core.BaseUrl

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class ConfigModule_Companion_ProvideConfigRemoteStorageFactoryFactory : Factory<ConfigRemoteStorageFactory> {
  public val baseUrlProvider: Provider<BaseUrl>

  public constructor(baseUrlProvider: Provider<BaseUrl>) {
    this.baseUrlProvider = baseUrlProvider
  }

  override public fun `get`(): ConfigRemoteStorageFactory =
      ConfigRemoteStorageFactory(baseUrlProvider.get())
}
