/*
 * Supplies OperationDetailsViewModel instances to the dependency graph. The constructor stores six
 * providers, and each get() call resolves every provider once, then passes the results in a fixed
 * order to the view model constructor. The factory caches nothing, so every get() returns a new
 * view model. Whether the dependencies behind it are shared depends only on the providers passed
 * in.
 */
package ru.zenrolio.historyOperations.impl.presentation.details.viewmodel;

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

/** Builds OperationDetailsViewModel from its providers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OperationDetailsViewModel_Factory implements Factory<OperationDetailsViewModel> {
  /**
   * The factory holds providers rather than resolved values, so lookup is deferred until get()
   * runs. If a provider creates new instances, each view model receives its own.
   */
  private final Provider<DispatchersContainer> dispatchersProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<HistoryOperationsInteractor> historyOperationsInteratorProvider;
  private final Provider<LocalizationProvider> localizationProviderProvider;
  private final Provider<NavigationDelegate> navigationDelegateProvider;
  private final Provider<ResourcesProvider> resourcesProviderProvider;

  /**
   * The arguments are only stored here. No provider is called until get(), so building the factory
   * never triggers dependency creation.
   */
  public OperationDetailsViewModel_Factory(Provider<DispatchersContainer> dispatchersProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<HistoryOperationsInteractor> historyOperationsInteratorProvider, Provider<LocalizationProvider> localizationProviderProvider, Provider<NavigationDelegate> navigationDelegateProvider, Provider<ResourcesProvider> resourcesProviderProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.historyOperationsInteratorProvider = historyOperationsInteratorProvider;
    this.localizationProviderProvider = localizationProviderProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public OperationDetailsViewModel get() {
    // The argument order is dispatchers, price formatter, interactor, localization, navigation,
    // resources. It must follow the OperationDetailsViewModel constructor's parameter order. Each
    // call resolves all six providers afresh.
    return new OperationDetailsViewModel(dispatchersProvider.get(), priceFormatterProvider.get(), historyOperationsInteratorProvider.get(), localizationProviderProvider.get(), navigationDelegateProvider.get(), resourcesProviderProvider.get());
  }
}
