/*
 * Dagger factory for WebViewViewModel, holding five providers: URL navigation selector, partial
 * logger, metrics wrapper, dispatchers container and resources. Construction only records them;
 * every get() resolves all five and builds a new view model, so repeated calls produce distinct
 * view models.
 */
package ru.zenrolio.screens.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  /**
   * NavigationByUrlSelector needs no import because it lives in this same package, as does
   * NavigationByUrlSelectorImpl.
   */
  public final Provider<NavigationByUrlSelector> navigationByUrlSelectorProvider;

  public final Provider<PartialLogger> partialLoggerProvider;

  /**
   * This field is a provider of MetricsWrapperProvider; the name does not repeat the Provider
   * suffix, like localizationProvider elsewhere.
   */
  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  public final Provider<DispatchersContainer> dispatchersContainerProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public WebViewViewModel_Factory(dagger.internal.Provider<NavigationByUrlSelector> navigationByUrlSelectorProvider,
      dagger.internal.Provider<PartialLogger> partialLoggerProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersContainerProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider) {
    this.navigationByUrlSelectorProvider = navigationByUrlSelectorProvider;
    this.partialLoggerProvider = partialLoggerProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.dispatchersContainerProvider = dispatchersContainerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Arguments go in the order of the WebViewViewModel constructor, with the selector first and
    // resources last.
    return new WebViewViewModel(navigationByUrlSelectorProvider.get(), partialLoggerProvider.get(), metricsWrapperProvider.get(), dispatchersContainerProvider.get(), resourcesProvider.get());
  }
}
