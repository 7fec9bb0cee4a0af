/*
 * Creates HistoryOperationsInteractor instances, a new one on every get, each built around
 * whatever repositoryProvider returns at that moment; in the history component that provider is
 * memoised, so all interactors share one repository.
 */
package ru.zenrolio.historyOperations.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryOperationsInteractor_Factory implements Factory<HistoryOperationsInteractor> {
  public final Provider<HistoryOperationsRepository> repositoryProvider;

  public HistoryOperationsInteractor_Factory(dagger.internal.Provider<HistoryOperationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final HistoryOperationsInteractor get() {
    return new HistoryOperationsInteractor(repositoryProvider.get());
  }
}
