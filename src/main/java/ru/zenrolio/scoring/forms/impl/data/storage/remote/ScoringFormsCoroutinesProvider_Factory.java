/*
 * Builds a ScoringFormsCoroutinesProvider from eight dependencies: the remote API, payments,
 * external configs, resources, navigation, metrics, error handling and navigation selection. The
 * constructor only keeps the providers. get() resolves all of them on every call and passes them
 * positionally to the constructor, so each call yields a new instance.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class ScoringFormsCoroutinesProvider_Factory implements Factory<ScoringFormsCoroutinesProvider> {
  public final Provider<ScoringFormsCoroutinesApi> apiProvider;

  public final Provider<PaymentsProvider> paymentsProvider;

  public final Provider<ScoringFormsExternalConfigs> configsProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<MetricsWrapperProvider> metricsProvider;

  /**
   * Requested by interface type. ScoringFormsErrorHandlerImpl_Factory in this package builds an
   * implementation that itself takes a navigation selector.
   */
  public final Provider<ScoringFormsErrorHandler> errorHandlerProvider;

  public final Provider<ScoringFormsNavigationSelector> navigationSelectorProvider;

  /**
   * Takes a mix of dagger.internal and javax.inject provider parameter types and stores all of
   * them in javax.inject.Provider fields without fetching anything yet.
   */
  public ScoringFormsCoroutinesProvider_Factory(
      dagger.internal.Provider<ScoringFormsCoroutinesApi> apiProvider,
      Provider<PaymentsProvider> paymentsProvider,
      Provider<ScoringFormsExternalConfigs> configsProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsProvider,
      dagger.internal.Provider<ScoringFormsErrorHandler> errorHandlerProvider,
      dagger.internal.Provider<ScoringFormsNavigationSelector> navigationSelectorProvider) {
    this.apiProvider = apiProvider;
    this.paymentsProvider = paymentsProvider;
    this.configsProvider = configsProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.metricsProvider = metricsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.navigationSelectorProvider = navigationSelectorProvider;
  }

  /**
   * Arguments are evaluated left to right, so the API provider is asked first and the navigation
   * selector provider last.
   */
  @Override
  public ScoringFormsCoroutinesProvider get() {
    return new ScoringFormsCoroutinesProvider(apiProvider.get(), paymentsProvider.get(), configsProvider.get(), resourcesProvider.get(), navigationDelegateProvider.get(), metricsProvider.get(), errorHandlerProvider.get(), navigationSelectorProvider.get());
  }
}
