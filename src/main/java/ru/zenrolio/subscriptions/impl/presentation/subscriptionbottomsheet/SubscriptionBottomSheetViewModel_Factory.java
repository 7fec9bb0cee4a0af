/*
 * Creates SubscriptionBottomSheetViewModel objects on demand. The constructor keeps a navigation
 * provider and a resources provider, and each get() call asks both for a value and builds a fresh
 * view model from them. Nothing is cached between calls.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.resources.ResourcesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionBottomSheetViewModel_Factory implements Factory<SubscriptionBottomSheetViewModel> {
  public final Provider<NavigationDelegate> navigationDelegateProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public SubscriptionBottomSheetViewModel_Factory(
      dagger.internal.Provider<NavigationDelegate> navigationDelegateProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final SubscriptionBottomSheetViewModel get() {
    // Navigation is resolved before resources, and both are passed to the constructor in that same
    // order. If either provider throws, no view model is created.
    NavigationDelegate navigationDelegate = navigationDelegateProvider.get();
    ResourcesProvider resources = resourcesProvider.get();
    return new SubscriptionBottomSheetViewModel(navigationDelegate, resources);
  }
}
