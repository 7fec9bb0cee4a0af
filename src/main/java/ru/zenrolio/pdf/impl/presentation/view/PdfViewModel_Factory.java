/*
 * Builds a PdfViewModel for Dagger from five providers: interactor, navigation delegate,
 * resources, dispatchers and logger. Each get() asks every provider once, in constructor order,
 * and creates a new view model. Nothing is retained between calls apart from the five providers
 * themselves.
 */
package ru.zenrolio.pdf.impl.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.pdf.impl.domain.PdfInteractor;
import ru.zenrolio.pdf.impl.domain.PdfInteractor_Factory;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfViewModel_Factory implements Factory<PdfViewModel> {
  public final Provider<PdfInteractor> interactorProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<PartialLogger> loggerProvider;

  // The interactor slot takes a concrete PdfInteractor_Factory, which builds a fresh
  // PdfInteractor, with its own Context and repository lookups, on every get(). So each
  // PdfViewModel made here receives its own interactor rather than a shared one.
  public PdfViewModel_Factory(PdfInteractor_Factory interactorProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatchersContainer> dispatchersProvider, Provider<PartialLogger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PdfViewModel get() {
    return new PdfViewModel(interactorProvider.get(), navigationDelegateProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), loggerProvider.get());
  }
}
