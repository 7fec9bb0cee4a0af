/*
 * Dagger factory that yields the ConfigApi by asking the Retrofit instance from its provider to
 * implement that interface.
 */
package ru.zenrolio.config.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit
import ru.zenrolio.config.impl.data.remote.ConfigApi

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class ConfigModule_Companion_ProvideConfigApiFactory : Factory<ConfigApi> {
  public val retrofitProvider: Provider<Retrofit>

  public constructor(retrofitProvider: dagger.internal.Provider<Retrofit>) {
    this.retrofitProvider = retrofitProvider
  }

  /**
   * Each call fetches Retrofit from the provider again and creates a new ConfigApi proxy from it.
   */
  override public fun `get`(): ConfigApi = retrofitProvider.get().create(ConfigApi::class.java)
}
