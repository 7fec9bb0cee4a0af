/*
 * Turns a Retrofit provider into LocalizationApi instances. On each get, it reads the Retrofit
 * from the provider and has LocalizationModule create the API interface from it.
 */
package ru.zenrolio.localization.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.localization.impl.data.remote.LocalizationApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LocalizationModule_Companion_ProvideLocalizationApiFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<LocalizationApi> {
  override fun `get`(): LocalizationApi = provideLocalizationApi(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): LocalizationModule_Companion_ProvideLocalizationApiFactory = LocalizationModule_Companion_ProvideLocalizationApiFactory(retrofit)

    @JvmStatic
    public fun provideLocalizationApi(retrofit: Retrofit): LocalizationApi = Preconditions.checkNotNullFromProvides(LocalizationModule.provideLocalizationApi(retrofit))
  }
}
