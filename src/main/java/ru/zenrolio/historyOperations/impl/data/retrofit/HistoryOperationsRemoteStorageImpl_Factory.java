/*
 * Declares a Dagger factory type for HistoryOperationsRemoteStorageImpl, annotated with scope and
 * qualifier metadata; it keeps no providers and needs no constructor arguments.
 */
package ru.zenrolio.historyOperations.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryOperationsRemoteStorageImpl_Factory implements Factory<HistoryOperationsRemoteStorageImpl> {
  @Override
  public HistoryOperationsRemoteStorageImpl get() {
    throw null;
  }
}
