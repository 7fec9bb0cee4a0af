/*
 * Builds LocalizationRepositoryImpl from four providers: local storage, remote storage, default
 * storage and SharedPreferences. Each get pulls one value from every provider and constructs a new
 * repository. DaggerLocalizationComponent wraps this factory in DoubleCheck, so within one
 * component get runs only once.
 */
package ru.zenrolio.localization.impl.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.impl.data.local.LocalizationDefaultStorage;
import ru.zenrolio.localization.impl.data.local.LocalizationLocalStorage;
import ru.zenrolio.localization.impl.data.remote.LocalizationRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationRepositoryImpl_Factory implements Factory<LocalizationRepositoryImpl> {
  public final Provider<LocalizationLocalStorage> localStorageProvider;

  public final Provider<LocalizationRemoteStorage> remoteStorageProvider;

  public final Provider<LocalizationDefaultStorage> defaultStorageProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * The parameters are dagger.internal.Provider but the fields are javax.inject.Provider. This
   * compiles because the Dagger type extends the javax one, and it lets the component pass its own
   * provider fields directly.
   */
  public LocalizationRepositoryImpl_Factory(dagger.internal.Provider<LocalizationLocalStorage> localStorageProvider,
      dagger.internal.Provider<LocalizationRemoteStorage> remoteStorageProvider,
      dagger.internal.Provider<LocalizationDefaultStorage> defaultStorageProvider,
      dagger.internal.Provider<SharedPreferences> preferencesProvider) {
    this.localStorageProvider = localStorageProvider;
    this.remoteStorageProvider = remoteStorageProvider;
    this.defaultStorageProvider = defaultStorageProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalizationRepositoryImpl get() {
    // Providers are resolved in constructor parameter order: local, remote, default, then
    // preferences.
    return new LocalizationRepositoryImpl(localStorageProvider.get(), remoteStorageProvider.get(), defaultStorageProvider.get(), preferencesProvider.get());
  }
}
