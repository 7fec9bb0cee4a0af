/*
 * Assembles LocalizationRemoteStorageImpl from three providers: the LocalizationApi,
 * SharedPreferences and the DTO-to-model mapper. get resolves all three and hands them to
 * newInstance, which only forwards them to the constructor. create wraps the providers in a new
 * factory. Nothing is cached here, so whether these objects are shared depends on the providers
 * passed in.
 */
package ru.zenrolio.localization.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.localization.impl.data.mapper.LocalizationDtoToModelMapper;
import android.content.SharedPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationRemoteStorageImpl_Factory implements Factory<LocalizationRemoteStorageImpl> {
  private final Provider<LocalizationApi> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LocalizationDtoToModelMapper> mapperProvider;

  public LocalizationRemoteStorageImpl_Factory(Provider<LocalizationApi> apiProvider, Provider<SharedPreferences> preferencesProvider, Provider<LocalizationDtoToModelMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LocalizationRemoteStorageImpl get() {
    // Arguments follow the constructor order of api, preferences, then mapper, and every get asks
    // all three providers again.
    return newInstance(apiProvider.get(), preferencesProvider.get(), mapperProvider.get());
  }

  public static LocalizationRemoteStorageImpl_Factory create(Provider<LocalizationApi> apiProvider, Provider<SharedPreferences> preferencesProvider, Provider<LocalizationDtoToModelMapper> mapperProvider) {
    return new LocalizationRemoteStorageImpl_Factory(apiProvider, preferencesProvider, mapperProvider);
  }

  public static LocalizationRemoteStorageImpl newInstance(LocalizationApi api, SharedPreferences preferences, LocalizationDtoToModelMapper mapper) {
    return new LocalizationRemoteStorageImpl(api, preferences, mapper);
  }
}
