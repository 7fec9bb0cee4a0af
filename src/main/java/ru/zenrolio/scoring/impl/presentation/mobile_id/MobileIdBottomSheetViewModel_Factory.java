/*
 * Creates MobileIdBottomSheetViewModel instances for Dagger. Six providers are stored at
 * construction and read only inside get(). Each get() resolves every provider and hands the
 * results, navigation first and auth last, to a new view model.
 */
package ru.zenrolio.scoring.impl.presentation.mobile_id;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.api.AuthProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scoring.impl.domain.MobileIdInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileIdBottomSheetViewModel_Factory implements Factory<MobileIdBottomSheetViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<LocalizationProvider> localizationProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<MobileIdInteractor> interactorProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  /**
   * Named like the type it supplies: get() on this field returns the AuthProvider itself. The same
   * holds for localizationProvider and resourcesProvider.
   */
  public final Provider<AuthProvider> authProvider;

  public MobileIdBottomSheetViewModel_Factory(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<LocalizationProvider> localizationProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<MobileIdInteractor> interactorProvider,
      Provider<DispatchersContainer> dispatchersProvider,
      Provider<AuthProvider> authProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.localizationProvider = localizationProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.authProvider = authProvider;
  }

  @Override
  public MobileIdBottomSheetViewModel get() {
    // Nothing is kept between calls, so two get() calls yield two separate view models, each with
    // whatever its providers return at that moment.
    return new MobileIdBottomSheetViewModel(navigationDelegateProvider.get(), localizationProvider.get(), resourcesProvider.get(), interactorProvider.get(), dispatchersProvider.get(), authProvider.get());
  }
}
