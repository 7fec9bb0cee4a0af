/*
 * Builds a SocialEngineeringViewModel from eight dependencies: an OTP timer, dispatchers,
 * localization, auth, the social engineering interactor, navigation, metrics and resources. The
 * constructor only stores providers. get() resolves each one in turn and hands the values to the
 * view model constructor. The interactor comes from SocialEngineeringInteractor_Factory, so every
 * view model built here gets its own new interactor.
 */
package ru.zenrolio.schedule.impl.presentation.view.social_engineering;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.api.AuthProvider;
import ru.zenrolio.auth.api.OtpTimer;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.schedule.impl.domain.SocialEngineeringInteractor;
import ru.zenrolio.schedule.impl.domain.SocialEngineeringInteractor_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class SocialEngineeringViewModel_Factory implements Factory<SocialEngineeringViewModel> {
  public final Provider<OtpTimer> timerProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<AuthProvider> authProvider;

  public final Provider<SocialEngineeringInteractor> interactorProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<MetricsWrapperProvider> metricsProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Every argument is stored as given and none is resolved here, so constructing this factory
   * creates no timer, interactor or other dependency.
   */
  public SocialEngineeringViewModel_Factory(dagger.internal.Provider<OtpTimer> timerProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider, Provider<AuthProvider> authProvider,
      SocialEngineeringInteractor_Factory interactorProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider) {
    this.timerProvider = timerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.localizationProvider = localizationProvider;
    this.authProvider = authProvider;
    // Holds the concrete interactor factory. Its get() in turn asks the schedule repository
    // provider, so one view model build triggers one repository lookup through that chain.
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.metricsProvider = metricsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Each call evaluates the eight provider get() calls left to right, as Java does for arguments,
   * then builds a new view model.
   */
  @Override
  public SocialEngineeringViewModel get() {
    return new SocialEngineeringViewModel(timerProvider.get(), dispatchersProvider.get(), localizationProvider.get(), authProvider.get(), interactorProvider.get(), navigationDelegateProvider.get(), metricsProvider.get(), resourcesProvider.get());
  }
}
