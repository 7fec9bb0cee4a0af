/*
 * Dagger factory for AuthViewModel that, on each get(), builds a new view model from a main
 * interactor, a navigation delegate and a dispatchers container.
 */
package ru.zenrolio.auth.impl.presentation.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.domain.main.AuthMainInteractor;
import ru.zenrolio.auth.impl.domain.main.AuthMainInteractor_Factory;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.navigation.core.NavigationDelegate;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  public final Provider<AuthMainInteractor> interactorProvider;

  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  /**
   * The interactor source is the concrete AuthMainInteractor_Factory, so every get() here also
   * builds a new AuthMainInteractor rather than reusing a shared one.
   */
  public AuthViewModel_Factory(AuthMainInteractor_Factory interactorProvider,
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<DispatchersContainer> dispatchersProvider) {
    this.interactorProvider = interactorProvider;
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final AuthViewModel get() {
    // Arguments follow the AuthViewModel constructor's order: interactor, navigation delegate,
    // dispatchers.
    return new AuthViewModel(interactorProvider.get(), navigationDelegateProvider.get(), dispatchersProvider.get());
  }
}
