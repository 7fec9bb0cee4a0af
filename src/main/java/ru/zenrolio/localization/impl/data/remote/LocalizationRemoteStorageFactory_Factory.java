package ru.zenrolio.localization.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationRemoteStorageFactory_Factory implements Factory<LocalizationRemoteStorageFactory> {
  @Override
  public LocalizationRemoteStorageFactory get() {
    throw null;
  }
}
