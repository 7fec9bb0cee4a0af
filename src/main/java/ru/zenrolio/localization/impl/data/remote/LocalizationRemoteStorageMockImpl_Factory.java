/*
 * Returns a new LocalizationRemoteStorageMockImpl on every get, with no dependencies to resolve.
 */
package ru.zenrolio.localization.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationRemoteStorageMockImpl_Factory implements Factory<LocalizationRemoteStorageMockImpl> {
  @Override
  public LocalizationRemoteStorageMockImpl get() {
    return new LocalizationRemoteStorageMockImpl();
  }

  /**
   * This holder is empty, so there is no shared INSTANCE and no create method like the mapper
   * factories have.
   */
  public static final class InstanceHolder {
  }
}
