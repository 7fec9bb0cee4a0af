/*
 * Connects the PIN code view model to the injection graph. The constructor keeps nine providers,
 * and get() draws one value from each in the order the view model's constructor declares them.
 * Besides the interactor and the screen services, it also passes the biometric, notification and
 * orders providers. No value is cached, so a later get() asks every provider again.
 */
package ru.zenrolio.auth.impl.presentation.pincode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.cylevik.auth.bio.api.AuthBioProvider;
import ru.zenrolio.auth.impl.domain.pincode.AuthPinCodeInteractor;
import ru.zenrolio.auth.impl.domain.pincode.AuthPinCodeInteractor_Factory;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.resources.ResourcesProvider;

/**
 * Builds an AuthPinCodeViewModel; each get() makes a new view model with its own interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthPinCodeViewModel_Factory implements Factory<AuthPinCodeViewModel> {
  public final Provider<AuthPinCodeInteractor> interactorProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  /**
   * This biometric provider is the one dependency here that the login-with-PIN factory does not
   * take.
   */
  public final Provider<AuthBioProvider> authBioProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<NotificationProvider> notificationProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public final Provider<OrdersProvider> ordersProvider;

  /**
   * Only the interactor is typed as a concrete factory. The others accept any Provider, so the
   * graph may hand in scoped or unscoped ones.
   */
  public AuthPinCodeViewModel_Factory(AuthPinCodeInteractor_Factory interactorProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<AuthBioProvider> authBioProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider,
      Provider<OrdersProvider> ordersProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.authBioProvider = authBioProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.notificationProvider = notificationProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.ordersProvider = ordersProvider;
  }

  @Override
  public final AuthPinCodeViewModel get() {
    // The argument order must mirror AuthPinCodeViewModel's constructor. No two parameters share a
    // type, so a swap is caught at compile time. A provider that throws aborts the whole get()
    // before any view model is made.
    return new AuthPinCodeViewModel(interactorProvider.get(), navigationDelegateProvider.get(), resourcesProvider.get(), localizationProvider.get(), authBioProvider.get(), dispatchersProvider.get(), notificationProvider.get(), metricsWrapperProvider.get(), ordersProvider.get());
  }
}
