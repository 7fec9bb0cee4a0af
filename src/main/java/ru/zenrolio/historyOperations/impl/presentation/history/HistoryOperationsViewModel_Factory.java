/*
 * Supplies HistoryOperationsViewModel instances to the dependency graph. The constructor stores
 * six providers, and each get() call resolves each provider once, then hands the results in a
 * fixed order to the view model constructor. The factory keeps no state beyond the providers, so
 * every call produces a new view model. Any sharing of dependencies comes from the providers
 * themselves.
 */
package ru.zenrolio.historyOperations.impl.presentation.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.historyOperations.impl.domain.HistoryOperationsInteractor;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

/** Builds HistoryOperationsViewModel from its providers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryOperationsViewModel_Factory implements Factory<HistoryOperationsViewModel> {
  /**
   * Providers are kept unresolved so that each get() call can ask for its dependencies at the
   * moment the view model is built.
   */
  private final Provider<DispatchersContainer> dispatchersProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<HistoryOperationsInteractor> interactorProvider;
  private final Provider<LocalizationProvider> localizationProviderProvider;
  private final Provider<NavigationDelegate> navigationDelegateProvider;
  private final Provider<ResourcesProvider> resourceProviderProvider;

  /**
   * The constructor only stores the providers and calls none of them, so creating the factory has
   * no side effects on the graph.
   */
  public HistoryOperationsViewModel_Factory(Provider<DispatchersContainer> dispatchersProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<HistoryOperationsInteractor> interactorProvider, Provider<LocalizationProvider> localizationProviderProvider, Provider<NavigationDelegate> navigationDelegateProvider, Provider<ResourcesProvider> resourceProviderProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.interactorProvider = interactorProvider;
    this.localizationProviderProvider = localizationProviderProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public HistoryOperationsViewModel get() {
    // The arguments go in this order: dispatchers, price formatter, interactor, localization,
    // navigation, resources. The order has to match the HistoryOperationsViewModel constructor's
    // parameters. Each call builds a new view model from freshly resolved values.
    return new HistoryOperationsViewModel(dispatchersProvider.get(), priceFormatterProvider.get(), interactorProvider.get(), localizationProviderProvider.get(), navigationDelegateProvider.get(), resourceProviderProvider.get());
  }
}
