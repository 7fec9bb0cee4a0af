/*
 * A Dagger factory for ScoringRemoteStorageImpl; its get() executes throw null, so each call
 * raises a NullPointerException instead of returning.
 */
package ru.zenrolio.scoring.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringRemoteStorageImpl_Factory implements Factory<ScoringRemoteStorageImpl> {
  @Override
  public final ScoringRemoteStorageImpl get() {
    throw null;
  }
}
