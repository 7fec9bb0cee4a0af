package ru.zenrolio.localization.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationRemoteStorageImpl_Factory implements Factory<LocalizationRemoteStorageImpl> {
  @Override
  public LocalizationRemoteStorageImpl get() {
    throw null;
  }
}
