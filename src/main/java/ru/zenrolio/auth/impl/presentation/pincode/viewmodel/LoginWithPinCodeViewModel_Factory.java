/*
 * Builds LoginWithPinCodeViewModel from eight providers held since construction, resolving all of
 * them only when get() runs. It wires the same services as the AuthPinCodeViewModel factory,
 * except for the biometric provider. It also takes resources and localization before navigation.
 */
package ru.zenrolio.auth.impl.presentation.pincode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.domain.pincode.LoginWithPinCodeInteractor;
import ru.zenrolio.auth.impl.domain.pincode.LoginWithPinCodeInteractor_Factory;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.resources.ResourcesProvider;

/**
 * Builds a LoginWithPinCodeViewModel; each get() makes a new view model with its own interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginWithPinCodeViewModel_Factory implements Factory<LoginWithPinCodeViewModel> {
  public final Provider<LoginWithPinCodeInteractor> interactorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<NotificationProvider> notificationProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public final Provider<OrdersProvider> ordersProvider;

  // The interactor is typed as LoginWithPinCodeInteractor_Factory. That type is a Dagger Factory
  // and therefore a Provider, which lets it fill the Provider-typed field.
  public LoginWithPinCodeViewModel_Factory(LoginWithPinCodeInteractor_Factory interactorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider,
      Provider<OrdersProvider> ordersProvider) {
    this.interactorProvider = interactorProvider;
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.notificationProvider = notificationProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.ordersProvider = ordersProvider;
  }

  @Override
  public final LoginWithPinCodeViewModel get() {
    // Values are taken from the providers left to right and passed in the order of
    // LoginWithPinCodeViewModel's constructor, which differs from the AuthPinCode one. The
    // parameter types are distinct, so a wrong order is a compile error. Nothing is cached, so
    // every call repeats all eight provider lookups.
    return new LoginWithPinCodeViewModel(interactorProvider.get(), resourcesProvider.get(), localizationProvider.get(), navigationDelegateProvider.get(), dispatchersProvider.get(), notificationProvider.get(), metricsWrapperProvider.get(), ordersProvider.get());
  }
}
