/*
 * Produces LocalizationRemoteStorage by gathering four inputs and passing them to
 * LocalizationModule.provideLocalizationRemoteStorage, which picks the mock or the real storage.
 * The storage factory and the API arrive as generic providers. The preferences arrive through
 * their concrete factory, whose get calls the module afresh each time, and the mapper through
 * LocalizationDtoToModelMapper_Factory.
 */
package ru.zenrolio.localization.impl.di

import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.localization.impl.data.mapper.LocalizationDtoToModelMapper
import ru.zenrolio.localization.impl.data.mapper.LocalizationDtoToModelMapper_Factory
import ru.zenrolio.localization.impl.data.remote.LocalizationApi
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorage
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorageFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LocalizationModule_Companion_ProvideLocalizationRemoteStorageFactory(
  private val storageFactory: Provider<LocalizationRemoteStorageFactory>,
  private val api: Provider<LocalizationApi>,
  private val preferences: LocalizationModule_Companion_ProvideSharedPreferencesFactory,
  private val mapper: LocalizationDtoToModelMapper_Factory,
) : Factory<LocalizationRemoteStorage> {
  /**
   * All four inputs are resolved before the module checks isMock. So the Retrofit-based API, the
   * SharedPreferences and the mapper are still created when the mock storage is returned.
   */
  override fun `get`(): LocalizationRemoteStorage = provideLocalizationRemoteStorage(storageFactory.get(),
      api.get(), preferences.get(), mapper.get())

  public companion object {
    @JvmStatic
    public fun create(storageFactory: Provider<LocalizationRemoteStorageFactory>,
        api: Provider<LocalizationApi>,
        preferences: LocalizationModule_Companion_ProvideSharedPreferencesFactory,
        mapper: LocalizationDtoToModelMapper_Factory):
        LocalizationModule_Companion_ProvideLocalizationRemoteStorageFactory =
        LocalizationModule_Companion_ProvideLocalizationRemoteStorageFactory(storageFactory, api,
        preferences, mapper)

    @JvmStatic
    public fun provideLocalizationRemoteStorage(storageFactory: LocalizationRemoteStorageFactory,
        api: LocalizationApi, preferences: SharedPreferences, mapper: LocalizationDtoToModelMapper):
        LocalizationRemoteStorage =
        Preconditions.checkNotNullFromProvides(LocalizationModule.provideLocalizationRemoteStorage(storageFactory,
        api, preferences, mapper))
  }
}
