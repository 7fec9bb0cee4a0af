/*
 * A Dagger factory for ScoringRemoteStorageFactory whose get() executes throw null, which Java
 * raises as a NullPointerException, so it returns no instance.
 */
package ru.zenrolio.scoring.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringRemoteStorageFactory_Factory implements Factory<ScoringRemoteStorageFactory> {
  @Override
  public final ScoringRemoteStorageFactory get() {
    throw null;
  }
}
