/*
 * Holds no state, so create() returns one shared INSTANCE, built when InstanceHolder is first
 * used; get() still returns a new HistoryOperationsProviderImpl every time.
 */
package ru.zenrolio.historyOperations.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryOperationsProviderImpl_Factory implements Factory<HistoryOperationsProviderImpl> {
  @Override
  public final HistoryOperationsProviderImpl get() {
    return new HistoryOperationsProviderImpl();
  }

  public static HistoryOperationsProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final HistoryOperationsProviderImpl_Factory INSTANCE = new HistoryOperationsProviderImpl_Factory();
  }
}
