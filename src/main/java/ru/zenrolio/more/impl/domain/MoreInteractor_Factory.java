/*
 * Builds a MoreInteractor from five dependencies: the auth, payments, orders and notification
 * providers and a NetworkErrorReporter. Each get() resolves all five held providers in constructor
 * order and returns a new interactor; the factory keeps no instance of its own, so sharing depends
 * on the providers given to it.
 */
package ru.zenrolio.more.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.api.AuthProvider;
import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.payments.api.PaymentsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreInteractor_Factory implements Factory<MoreInteractor> {
  public final Provider<AuthProvider> authProvider;

  public final Provider<PaymentsProvider> paymentsProvider;

  public final Provider<OrdersProvider> ordersProvider;

  public final Provider<NotificationProvider> notificationProvider;

  /**
   * An implementation type, NetworkErrorReporterImpl, is built by its own factory from a
   * MetricProvider.
   */
  public final Provider<NetworkErrorReporter> errorReporterProvider;

  public MoreInteractor_Factory(dagger.internal.Provider<AuthProvider> authProvider,
      dagger.internal.Provider<PaymentsProvider> paymentsProvider, dagger.internal.Provider<OrdersProvider> ordersProvider,
      dagger.internal.Provider<NotificationProvider> notificationProvider,
      dagger.internal.Provider<NetworkErrorReporter> errorReporterProvider) {
    this.authProvider = authProvider;
    this.paymentsProvider = paymentsProvider;
    this.ordersProvider = ordersProvider;
    this.notificationProvider = notificationProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public final MoreInteractor get() {
    // Argument order must match the MoreInteractor constructor; if any provider's get() throws,
    // the exception propagates and no interactor is created.
    return new MoreInteractor(authProvider.get(), paymentsProvider.get(), ordersProvider.get(), notificationProvider.get(), errorReporterProvider.get());
  }
}
