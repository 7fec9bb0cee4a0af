/*
 * Dagger factory that assembles a BottomNavigationViewModel from seven providers: chat and
 * auto-update mediators, an update manager, resources, dispatchers, the bottom-navigation
 * interactor and metrics. The constructor only stores the providers; none is queried until get(),
 * which resolves all seven in one pass and passes them positionally to the view model's
 * constructor. Each get() therefore yields a new view model, and any sharing of the underlying
 * dependencies comes from how the providers themselves are bound.
 */
package ru.zenrolio.screens.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.domain.autoupdate.AutoUpdateMediator;
import ru.zenrolio.domain.bottomnavigation.BottomNavigationInteractor;
import ru.zenrolio.domain.chat.ChatMediator;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.cylevik.updater.base.UpdateManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomNavigationViewModel_Factory implements Factory<BottomNavigationViewModel> {
  public final Provider<ChatMediator> chatMediatorProvider;

  public final Provider<AutoUpdateMediator> autoUpdateMediatorProvider;

  public final Provider<UpdateManager> updateManagerProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatchersContainer> dispatchersContainerProvider;

  public final Provider<BottomNavigationInteractor> bottomNavigationInteractorProvider;

  public final Provider<MetricsWrapperProvider> metricsWrapperProvider;

  /**
   * No provider is invoked or null-checked here, so a missing or null binding shows up only when
   * get() runs.
   */
  public BottomNavigationViewModel_Factory(dagger.internal.Provider<ChatMediator> chatMediatorProvider,
      dagger.internal.Provider<AutoUpdateMediator> autoUpdateMediatorProvider,
      dagger.internal.Provider<UpdateManager> updateManagerProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersContainerProvider,
      dagger.internal.Provider<BottomNavigationInteractor> bottomNavigationInteractorProvider,
      dagger.internal.Provider<MetricsWrapperProvider> metricsWrapperProvider) {
    this.chatMediatorProvider = chatMediatorProvider;
    this.autoUpdateMediatorProvider = autoUpdateMediatorProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersContainerProvider = dispatchersContainerProvider;
    this.bottomNavigationInteractorProvider = bottomNavigationInteractorProvider;
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  @Override
  public BottomNavigationViewModel get() {
    // Arguments are resolved left to right in this exact order, which must match the
    // BottomNavigationViewModel constructor's parameter order; all seven types differ, so a
    // mismatch fails at compile time.
    return new BottomNavigationViewModel(chatMediatorProvider.get(), autoUpdateMediatorProvider.get(), updateManagerProvider.get(), resourcesProvider.get(), dispatchersContainerProvider.get(), bottomNavigationInteractorProvider.get(), metricsWrapperProvider.get());
  }
}
