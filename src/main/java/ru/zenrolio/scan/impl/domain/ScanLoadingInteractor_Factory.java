/*
 * Builds a new ScanLoadingInteractor on each get() call from a scan repository and a payments
 * provider, both kept as providers so they are resolved only when an instance is requested. The
 * view-model factories in this document pass this factory in as their interactor provider.
 */
package ru.zenrolio.scan.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.payments.api.PaymentsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanLoadingInteractor_Factory implements Factory<ScanLoadingInteractor> {
  public final Provider<ScanRepository> repositoryProvider;

  public final Provider<PaymentsProvider> paymentsProvider;

  public ScanLoadingInteractor_Factory(dagger.internal.Provider<ScanRepository> repositoryProvider,
      Provider<PaymentsProvider> paymentsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.paymentsProvider = paymentsProvider;
  }

  @Override
  public ScanLoadingInteractor get() {
    return new ScanLoadingInteractor(repositoryProvider.get(), paymentsProvider.get());
  }
}
