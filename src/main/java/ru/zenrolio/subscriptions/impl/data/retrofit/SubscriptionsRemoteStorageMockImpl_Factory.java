/*
 * Fulfils Dagger's Factory contract for SubscriptionsRemoteStorageMockImpl. Its get() builds no
 * instance, and the component here takes remote storage from a module method instead.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsRemoteStorageMockImpl_Factory implements Factory<SubscriptionsRemoteStorageMockImpl> {
  @Override
  public SubscriptionsRemoteStorageMockImpl get() {
    throw null;
  }
}
