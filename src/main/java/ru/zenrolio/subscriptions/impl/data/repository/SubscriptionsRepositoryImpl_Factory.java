/*
 * Builds a SubscriptionsRepositoryImpl for Dagger from a remote storage provider. Each get() asks
 * that provider for a storage and makes a new repository. In the component this factory is wrapped
 * in DoubleCheck, so there it yields one repository per component.
 */
package ru.zenrolio.subscriptions.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.subscriptions.impl.data.remote.SubscriptionsRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsRepositoryImpl_Factory implements Factory<SubscriptionsRepositoryImpl> {
  public final Provider<SubscriptionsRemoteStorage> remoteStorageProvider;

  /**
   * Accepts Dagger's internal Provider and stores it in a javax.inject.Provider field, which
   * compiles because the internal type extends the javax one.
   */
  public SubscriptionsRepositoryImpl_Factory(
      dagger.internal.Provider<SubscriptionsRemoteStorage> remoteStorageProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
  }

  @Override
  public SubscriptionsRepositoryImpl get() {
    return new SubscriptionsRepositoryImpl(remoteStorageProvider.get());
  }
}
