/*
 * Builds ScoringVariantsOfSignUpViewModel instances for Dagger from eight providers. The
 * constructor stores them unchanged. Each get() resolves every provider and hands the eight values
 * to a fresh view model, keeping no reference to what it built.
 */
package ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs;
import ru.zenrolio.scoring.impl.domain.ScoringInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringVariantsOfSignUpViewModel_Factory implements Factory<ScoringVariantsOfSignUpViewModel> {
  public final Provider<ScoringInteractor> interactorProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<ConfigProvider> configProvider;

  /**
   * Gives the view model ScoringFormsExternalConfigs alongside the general ConfigProvider, so it
   * receives two separate configuration sources.
   */
  public final Provider<ScoringFormsExternalConfigs> scoringFormsExternalConfigsProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * Arguments are copied straight into public final fields. They can be read afterwards but not
   * replaced, so the set of providers is fixed for the factory's lifetime.
   */
  public ScoringVariantsOfSignUpViewModel_Factory(Provider<ScoringInteractor> interactorProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ScoringFormsExternalConfigs> scoringFormsExternalConfigsProvider,
      Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.configProvider = configProvider;
    this.scoringFormsExternalConfigsProvider = scoringFormsExternalConfigsProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public ScoringVariantsOfSignUpViewModel get() {
    // Resolution runs left to right, interactor first and metrics last. If one provider throws,
    // the later ones are never asked and no view model is created.
    return new ScoringVariantsOfSignUpViewModel(interactorProvider.get(), navigationDelegateProvider.get(), localizationProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), configProvider.get(), scoringFormsExternalConfigsProvider.get(), metricsWrapperProvider.get());
  }
}
