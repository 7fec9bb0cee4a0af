/*
 * Fulfils Dagger's Factory contract for SubscriptionsRemoteStorageImpl. The component in this
 * program gets its remote storage from a module provider method, not through this class.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsRemoteStorageImpl_Factory implements Factory<SubscriptionsRemoteStorageImpl> {
  @Override
  public SubscriptionsRemoteStorageImpl get() {
    throw null;
  }
}
