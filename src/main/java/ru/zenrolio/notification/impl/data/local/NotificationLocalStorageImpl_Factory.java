package ru.zenrolio.notification.impl.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The notification component gets local storage from the module's provider, not from this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationLocalStorageImpl_Factory implements Factory<NotificationLocalStorageImpl> {
  @Override
  public NotificationLocalStorageImpl get() {
    throw null;
  }
}
