/*
 * A Dagger factory for ScoringRemoteStorageMockImpl; get() executes throw null, which Java turns
 * into a NullPointerException on every call.
 */
package ru.zenrolio.scoring.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringRemoteStorageMockImpl_Factory implements Factory<ScoringRemoteStorageMockImpl> {
  @Override
  public final ScoringRemoteStorageMockImpl get() {
    throw null;
  }
}
