/*
 * Builds ClientInfoRepositoryImpl objects from three dependencies: a ClientInfoRemoteStorage, a
 * ClientInfoLocalStorage and a RepositoryTimeManager. The constructor stores one provider for
 * each, and get reads all three in that order and passes them straight to the repository
 * constructor; there is no static create or newInstance helper.
 */
package ru.zenrolio.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.data.local.clientInfo.ClientInfoLocalStorage;
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorage;
import ru.zenrolio.repository.core.RepositoryTimeManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoRepositoryImpl_Factory implements Factory<ClientInfoRepositoryImpl> {
  public final Provider<ClientInfoRemoteStorage> remoteStorageProvider;

  public final Provider<ClientInfoLocalStorage> localStorageProvider;

  public final Provider<RepositoryTimeManager> timeManagerProvider;

  public ClientInfoRepositoryImpl_Factory(dagger.internal.Provider<ClientInfoRemoteStorage> remoteStorageProvider,
      dagger.internal.Provider<ClientInfoLocalStorage> localStorageProvider,
      dagger.internal.Provider<RepositoryTimeManager> timeManagerProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.localStorageProvider = localStorageProvider;
    this.timeManagerProvider = timeManagerProvider;
  }

  @Override
  public ClientInfoRepositoryImpl get() {
    // A new repository is made on each call; any sharing of the storages or time manager comes
    // from the providers' own scoping.
    return new ClientInfoRepositoryImpl(remoteStorageProvider.get(), localStorageProvider.get(), timeManagerProvider.get());
  }
}
