/*
 * Lets the injection graph create AuthPhoneViewModel without knowing its constructor. The
 * constructor only stores the six providers, and nothing is resolved until get(). get() asks each
 * provider for a value and passes the values on in the view model's parameter order. Whether those
 * dependencies are shared or fresh depends on how each provider is scoped.
 */
package ru.zenrolio.auth.impl.presentation.phone.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.domain.phone.AuthPhoneInteractor;
import ru.zenrolio.auth.impl.domain.phone.AuthPhoneInteractor_Factory;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

/**
 * Builds an AuthPhoneViewModel from the phone interactor, navigation, resources, localization,
 * dispatchers and metrics.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthPhoneViewModel_Factory implements Factory<AuthPhoneViewModel> {
  public final Provider<AuthPhoneInteractor> interactorProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * The interactor arrives as its concrete factory type. This works because a Dagger Factory is
   * itself a Provider.
   */
  public AuthPhoneViewModel_Factory(AuthPhoneInteractor_Factory interactorProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public final AuthPhoneViewModel get() {
    // Every parameter has a distinct type, so passing the values in the wrong order fails to
    // compile instead of wiring the wrong object.
    return new AuthPhoneViewModel(interactorProvider.get(), navigationDelegateProvider.get(), resourcesProvider.get(), localizationProvider.get(), dispatchersProvider.get(), metricsWrapperProvider.get());
  }
}
