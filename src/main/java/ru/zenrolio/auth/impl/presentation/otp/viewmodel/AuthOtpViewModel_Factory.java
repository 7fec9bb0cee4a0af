/*
 * Dagger factory that assembles a new AuthOtpViewModel on each get() from seven dependencies: an
 * OTP timer, the OTP interactor, resources, navigation, localization, dispatchers and a metrics
 * wrapper. No instance is cached here, so sharing between view models depends only on how each
 * provider is bound.
 */
package ru.zenrolio.auth.impl.presentation.otp.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.api.OtpTimer;
import ru.zenrolio.auth.impl.domain.otp.AuthOtpInteractor;
import ru.zenrolio.auth.impl.domain.otp.AuthOtpInteractor_Factory;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthOtpViewModel_Factory implements Factory<AuthOtpViewModel> {
  /**
   * Called on every get(), so whether view models share a timer depends entirely on how this
   * provider is bound.
   */
  public final Provider<OtpTimer> timerProvider;

  /**
   * Holds the concrete AuthOtpInteractor_Factory passed to the constructor, so each view model
   * receives a newly built interactor.
   */
  public final Provider<AuthOtpInteractor> otpInteractorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * The parameter order matches the fields and the view model constructor; the interactor argument
   * is the factory itself rather than a generic provider.
   */
  public AuthOtpViewModel_Factory(dagger.internal.Provider<OtpTimer> timerProvider,
      AuthOtpInteractor_Factory otpInteractorProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.timerProvider = timerProvider;
    this.otpInteractorProvider = otpInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public final AuthOtpViewModel get() {
    // Each of the seven providers is called once per get(), in the constructor's argument order;
    // if the AuthOtpViewModel signature changes, this call and the constructor above must change
    // with it.
    return new AuthOtpViewModel(timerProvider.get(), otpInteractorProvider.get(), resourcesProvider.get(), navigationDelegateProvider.get(), localizationProvider.get(), dispatchersProvider.get(), metricsWrapperProvider.get());
  }
}
