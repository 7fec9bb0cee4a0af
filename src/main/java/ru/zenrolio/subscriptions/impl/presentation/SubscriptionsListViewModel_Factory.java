/*
 * Creates SubscriptionsListViewModel instances for Dagger from eight providers: navigation,
 * resources, localization, dispatchers, the pay interactor, two mappers and metrics. The
 * constructor keeps them. Each get() resolves all eight and passes them to a new view model, so
 * this factory holds no view model state.
 */
package ru.zenrolio.subscriptions.impl.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.subscriptions.impl.data.mapper.ButtonBannerModelToDataMapper;
import ru.zenrolio.subscriptions.impl.data.mapper.PromptModelToChipDataMapper;
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsPayInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsListViewModel_Factory implements Factory<SubscriptionsListViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<DispatchersContainer> dispatchersContainerProvider;

  public final Provider<SubscriptionsPayInteractor> interactorProvider;

  /**
   * The mapper providers are resolved like the rest, once per get(), so each view model receives
   * whatever instance the binding yields at that moment.
   */
  public final Provider<PromptModelToChipDataMapper> promptMapperProvider;

  public final Provider<ButtonBannerModelToDataMapper> buttonBannerMapperProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * Parameters are typed as dagger.internal.Provider while the fields are javax.inject.Provider.
   * The assignment compiles because the Dagger type extends the javax one. Callers must therefore
   * supply the Dagger type, even though get() only uses the javax interface.
   */
  public SubscriptionsListViewModel_Factory(
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersContainerProvider,
      dagger.internal.Provider<SubscriptionsPayInteractor> interactorProvider,
      dagger.internal.Provider<PromptModelToChipDataMapper> promptMapperProvider,
      dagger.internal.Provider<ButtonBannerModelToDataMapper> buttonBannerMapperProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.localizationProvider = localizationProvider;
    this.dispatchersContainerProvider = dispatchersContainerProvider;
    this.interactorProvider = interactorProvider;
    this.promptMapperProvider = promptMapperProvider;
    this.buttonBannerMapperProvider = buttonBannerMapperProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public SubscriptionsListViewModel get() {
    // Order follows the constructor, navigation first and metrics last. A throwing provider aborts
    // construction before the later ones are asked.
    return new SubscriptionsListViewModel(navigationDelegateProvider.get(), resourcesProvider.get(), localizationProvider.get(), dispatchersContainerProvider.get(), interactorProvider.get(), promptMapperProvider.get(), buttonBannerMapperProvider.get(), metricsWrapperProvider.get());
  }
}
