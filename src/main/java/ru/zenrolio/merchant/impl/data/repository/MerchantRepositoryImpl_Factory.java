/*
 * Dagger factory that creates a MerchantRepositoryImpl from a remote storage, a local storage and
 * a RepositoryTimeManager. The providers are fixed at construction and read on every get().
 * Caching is left to the caller: DaggerMerchantComponent wraps this factory and all three inputs
 * in DoubleCheck, so one repository exists per component.
 */
package ru.zenrolio.merchant.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.merchant.impl.data.local.MerchantLocalStorage;
import ru.zenrolio.merchant.impl.data.remote.MerchantRemoteStorage;
import ru.zenrolio.repository.core.RepositoryTimeManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantRepositoryImpl_Factory implements Factory<MerchantRepositoryImpl> {
  public final Provider<MerchantRemoteStorage> remoteStorageProvider;

  public final Provider<MerchantLocalStorage> localStorageProvider;

  public final Provider<RepositoryTimeManager> timeManagerProvider;

  /**
   * Takes dagger.internal.Provider arguments but stores them in javax.inject.Provider fields,
   * which compiles only because the Dagger type is a subtype of the javax one.
   */
  public MerchantRepositoryImpl_Factory(
      dagger.internal.Provider<MerchantRemoteStorage> remoteStorageProvider,
      dagger.internal.Provider<MerchantLocalStorage> localStorageProvider,
      dagger.internal.Provider<RepositoryTimeManager> timeManagerProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.localStorageProvider = localStorageProvider;
    this.timeManagerProvider = timeManagerProvider;
  }

  @Override
  public MerchantRepositoryImpl get() {
    // The arguments must stay in the order MerchantRepositoryImpl's constructor declares: remote,
    // local, then time manager. Each call constructs a new repository.
    return new MerchantRepositoryImpl(remoteStorageProvider.get(), localStorageProvider.get(), timeManagerProvider.get());
  }
}
