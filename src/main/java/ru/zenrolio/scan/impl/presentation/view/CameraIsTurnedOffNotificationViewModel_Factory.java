/*
 * Supplies CameraIsTurnedOffNotificationViewModel instances: the constructor stores four
 * dependency providers, and get() resolves each of them and passes the results to the view model's
 * constructor. Because the interactor slot holds a ScanLoadingInteractor_Factory, every get() here
 * also builds a new ScanLoadingInteractor, which pulls its repository and payments dependencies at
 * that time.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor;
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CameraIsTurnedOffNotificationViewModel_Factory implements Factory<CameraIsTurnedOffNotificationViewModel> {
  public final Provider<ScanLoadingInteractor> interactorProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  /**
   * The interactor parameter is typed as the concrete final factory rather than a general
   * provider, so only a ScanLoadingInteractor_Factory can serve as the interactor source here.
   */
  public CameraIsTurnedOffNotificationViewModel_Factory(
      ScanLoadingInteractor_Factory interactorProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersProvider,
      dagger.internal.Provider<LocalizationProvider> localizationProvider,
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.localizationProvider = localizationProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  @Override
  public CameraIsTurnedOffNotificationViewModel get() {
    // Provider order must match the view model constructor's parameter order: interactor,
    // dispatchers, localization, navigation.
    return new CameraIsTurnedOffNotificationViewModel(interactorProvider.get(), dispatchersProvider.get(), localizationProvider.get(), navigationDelegateProvider.get());
  }
}
