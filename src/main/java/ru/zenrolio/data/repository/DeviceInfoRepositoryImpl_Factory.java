/*
 * Builds DeviceInfoRepositoryImpl objects from a DeviceInfoLocalStorage and a
 * RepositoryTimeManager, with no remote storage dependency. Each get call reads both providers,
 * storage first, and constructs a new repository.
 */
package ru.zenrolio.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage;
import ru.zenrolio.repository.core.RepositoryTimeManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoRepositoryImpl_Factory implements Factory<DeviceInfoRepositoryImpl> {
  /**
   * The public provider fields hold exactly the objects passed to the constructor, with no
   * wrapping.
   */
  public final Provider<DeviceInfoLocalStorage> localStorageProvider;

  public final Provider<RepositoryTimeManager> timeManagerProvider;

  public DeviceInfoRepositoryImpl_Factory(dagger.internal.Provider<DeviceInfoLocalStorage> localStorageProvider,
      dagger.internal.Provider<RepositoryTimeManager> timeManagerProvider) {
    this.localStorageProvider = localStorageProvider;
    this.timeManagerProvider = timeManagerProvider;
  }

  @Override
  public DeviceInfoRepositoryImpl get() {
    return new DeviceInfoRepositoryImpl(localStorageProvider.get(), timeManagerProvider.get());
  }
}
