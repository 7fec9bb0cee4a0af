/*
 * Dagger factory that creates a PaymentsProviderImpl per get() call, supplying it the
 * PaymentsRepository obtained from the stored provider at that moment.
 */
package ru.zenrolio.payments.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.payments.impl.domain.PaymentsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsProviderImpl_Factory implements Factory<PaymentsProviderImpl> {
  public final Provider<PaymentsRepository> repositoryProvider;

  public PaymentsProviderImpl_Factory(
      dagger.internal.Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentsProviderImpl get() {
    // No caching here: each call constructs a new PaymentsProviderImpl around whatever repository
    // the provider returns.
    return new PaymentsProviderImpl(repositoryProvider.get());
  }
}
