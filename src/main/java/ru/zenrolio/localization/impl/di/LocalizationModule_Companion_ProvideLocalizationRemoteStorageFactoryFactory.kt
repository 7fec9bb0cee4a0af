/*
 * Creates a LocalizationRemoteStorageFactory from a BaseUrl provider. The result carries that
 * BaseUrl, whose isMock flag later selects the mock or the real remote storage. Each get reads the
 * provider again and delegates to LocalizationModule.
 */
package ru.zenrolio.localization.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorageFactory
import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LocalizationModule_Companion_ProvideLocalizationRemoteStorageFactoryFactory(
  private val baseUrl: Provider<BaseUrl>,
) : Factory<LocalizationRemoteStorageFactory> {
  override fun `get`(): LocalizationRemoteStorageFactory =
      provideLocalizationRemoteStorageFactory(baseUrl.get())

  public companion object {
    @JvmStatic
    public fun create(baseUrl: Provider<BaseUrl>):
        LocalizationModule_Companion_ProvideLocalizationRemoteStorageFactoryFactory =
        LocalizationModule_Companion_ProvideLocalizationRemoteStorageFactoryFactory(baseUrl)

    @JvmStatic
    public fun provideLocalizationRemoteStorageFactory(baseUrl: BaseUrl):
        LocalizationRemoteStorageFactory =
        Preconditions.checkNotNullFromProvides(LocalizationModule.provideLocalizationRemoteStorageFactory(baseUrl))
  }
}
