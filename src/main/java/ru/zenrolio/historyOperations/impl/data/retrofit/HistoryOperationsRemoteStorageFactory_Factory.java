/*
 * Declares a Dagger factory type for HistoryOperationsRemoteStorageFactory with scope and
 * qualifier metadata annotations; it holds no providers and takes no constructor arguments.
 */
package ru.zenrolio.historyOperations.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryOperationsRemoteStorageFactory_Factory implements Factory<HistoryOperationsRemoteStorageFactory> {
  @Override
  public HistoryOperationsRemoteStorageFactory get() {
    throw null;
  }
}
