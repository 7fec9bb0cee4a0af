/*
 * Writes a navigation delegate and a router straight into the fields of an already constructed
 * RouterHolderFragmentActivity. The two providers are captured once, through the constructor or
 * create. Each injectMembers call then pulls one value from each provider and passes it to a
 * static inject method. Those static methods can also be called on their own by other generated
 * code.
 */
package ru.zenrolio.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import ru.zenrolio.navigation.core.NavigationDelegate;

/**
 * A {@link MembersInjector} for {@link RouterHolderFragmentActivity}
 */
@QualifierMetadata
@DaggerGenerated
public final class RouterHolderFragmentActivity_MembersInjector implements MembersInjector<RouterHolderFragmentActivity> {
  private final Provider<NavigationDelegate> navigationDelegateProvider;

  private final Provider<Router> routerProvider;

  public RouterHolderFragmentActivity_MembersInjector(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<Router> routerProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RouterHolderFragmentActivity> create(
      Provider<NavigationDelegate> navigationDelegateProvider, Provider<Router> routerProvider) {
    return new RouterHolderFragmentActivity_MembersInjector(navigationDelegateProvider, routerProvider);
  }

  @Override
  public void injectMembers(RouterHolderFragmentActivity instance) {
    // The delegate is fetched and assigned before the router. Each provider is asked again on
    // every injectMembers call, so whether the instances are shared depends on how the providers
    // were built.
    injectNavigationDelegate(instance, navigationDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("ru.zenrolio.navigation.RouterHolderFragmentActivity.navigationDelegate")
  public static void injectNavigationDelegate(RouterHolderFragmentActivity instance,
      NavigationDelegate navigationDelegate) {
    // A plain field assignment, so the activity field must be visible to this package. A null
    // argument is stored as it is.
    instance.navigationDelegate = navigationDelegate;
  }

  @InjectedFieldSignature("ru.zenrolio.navigation.RouterHolderFragmentActivity.router")
  public static void injectRouter(RouterHolderFragmentActivity instance, Router router) {
    instance.router = router;
  }
}
