/*
 * Supplies MerchantViewModel instances to the dependency graph. The constructor stores eight
 * providers covering the interactor, navigation, localization, card mapper, resources, config,
 * dispatchers and metrics. Each get() resolves all eight once and passes them in a fixed order to
 * the view model constructor. The factory keeps no other state, so each call returns a new view
 * model.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.merchant.impl.domain.MerchantInteractor;
import ru.zenrolio.merchant.impl.presentation.allshops.mapper.MerchantModelToCardRowMapper;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

/** Builds MerchantViewModel from its providers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantViewModel_Factory implements Factory<MerchantViewModel> {
  /**
   * Providers are stored unresolved, so each dependency is looked up only when get() builds a view
   * model.
   */
  private final Provider<MerchantInteractor> interactorProvider;
  private final Provider<NavigationDelegate> navigationDelegateProvider;
  private final Provider<LocalizationProvider> localizationProviderProvider;
  private final Provider<MerchantModelToCardRowMapper> merchantMapperProvider;
  private final Provider<ResourcesProvider> resourcesProviderProvider;
  private final Provider<ConfigProvider> configProviderProvider;
  private final Provider<DispatchersContainer> dispatchersProvider;
  private final Provider<MetricsWrapperProvider> metricsWrapperProviderProvider;

  /**
   * The constructor only keeps references. No provider is invoked until get(), so creating the
   * factory does not build any dependency.
   */
  public MerchantViewModel_Factory(Provider<MerchantInteractor> interactorProvider, Provider<NavigationDelegate> navigationDelegateProvider, Provider<LocalizationProvider> localizationProviderProvider, Provider<MerchantModelToCardRowMapper> merchantMapperProvider, Provider<ResourcesProvider> resourcesProviderProvider, Provider<ConfigProvider> configProviderProvider, Provider<DispatchersContainer> dispatchersProvider, Provider<MetricsWrapperProvider> metricsWrapperProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProviderProvider = localizationProviderProvider;
    this.merchantMapperProvider = merchantMapperProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.configProviderProvider = configProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.metricsWrapperProviderProvider = metricsWrapperProviderProvider;
  }

  @Override
  public MerchantViewModel get() {
    // The argument order must follow the MerchantViewModel constructor's parameters: interactor,
    // navigation, localization, card mapper, resources, config, dispatchers, metrics. Each call
    // resolves every provider again, so whether the view models share an instance depends on the
    // provider.
    return new MerchantViewModel(interactorProvider.get(), navigationDelegateProvider.get(), localizationProviderProvider.get(), merchantMapperProvider.get(), resourcesProviderProvider.get(), configProviderProvider.get(), dispatchersProvider.get(), metricsWrapperProviderProvider.get());
  }
}
