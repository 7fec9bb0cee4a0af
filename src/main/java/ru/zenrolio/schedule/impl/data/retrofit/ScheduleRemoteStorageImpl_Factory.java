/*
 * Dagger factory type for ScheduleRemoteStorageImpl; the component in this document builds remote
 * storage through the module's ProvideRemoteStorage factory instead.
 */
package ru.zenrolio.schedule.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleRemoteStorageImpl_Factory implements Factory<ScheduleRemoteStorageImpl> {
  @Override
  public ScheduleRemoteStorageImpl get() {
    throw null;
  }
}
