/*
 * Wires the promo feature's object graph from a single PromoDeps given by the caller.
 * factory().create(deps) rejects a null deps and builds PromoComponentImpl. Its constructor adapts
 * PromoDeps getters into providers, feeds them to PromoViewModel_Factory, and registers that
 * factory in a one-entry class-to-view-model map behind a cached ViewModelProvider.Factory.
 * inject(PromoFragment) then assigns that cached factory to the fragment.
 */
package ru.zenrolio.promo.impl.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import ru.zenrolio.promo.impl.domain.PromoProviderImpl_Factory;
import ru.zenrolio.promo.impl.presentation.view.PromoViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.promo.api.PromoDeps;
import ru.zenrolio.promo.impl.presentation.view.PromoFragment;
import ru.zenrolio.promo.impl.presentation.view.PromoViewModel_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPromoComponent {
  // Private constructor: the class is only a namespace for factory() and its nested types.
  private DaggerPromoComponent() {
  }

  public static PromoComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PromoComponent.Factory {
    @Override
    public PromoComponent create(PromoDeps deps) {
      // Fails fast with a NullPointerException on a null deps, before any adapter captures it.
      // Otherwise each Get* provider would fail later, on first use.
      Preconditions.checkNotNull(deps);
      return new PromoComponentImpl(deps);
    }
  }

  public static final class PromoComponentImpl implements PromoComponent {
    public Provider<NavigationDelegate> navigationDelegateProvider;

    public Provider<LocalizationProvider> localizationProvider;

    public Provider<ConfigProvider> configProvider;

    public Provider<DispatchersContainer> dispatchersProvider;

    public PromoViewModel_Factory promoViewModelFactory;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider promoProviderImplProvider;

    public PromoComponentImpl(PromoDeps promoDeps) {
      // Order matters here. The four adapters must exist before PromoViewModel_Factory captures
      // them, and that factory must exist before the map captures it. Otherwise null references
      // would be stored and would fail only at get() time.
      this.navigationDelegateProvider = new GetNavigationDelegateProvider(promoDeps);
      this.localizationProvider = new GetLocalizationProviderProvider(promoDeps);
      this.configProvider = new GetConfigProviderProvider(promoDeps);
      this.dispatchersProvider = new GetDispatchersContainerProvider(promoDeps);
      this.promoViewModelFactory = new PromoViewModel_Factory(navigationDelegateProvider, localizationProvider,
          configProvider, dispatchersProvider);
      // DoubleCheck memoizes the first result, so every inject() on this component gives fragments
      // the same ViewModelProvider.Factory instance. The map holds the view-model provider rather
      // than a view model, so each lookup through it can yield a new PromoViewModel.
      this.viewModelFactoryProvider = (Provider) DoubleCheck.provider(new PromoViewModelFactory_Factory((Provider)
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
              .put(PromoViewModel.class, (Provider) promoViewModelFactory)
              .build()));
      // Wrapped in DoubleCheck so that at most one PromoProviderImpl is built per component,
      // lazily on the first get().
      this.promoProviderImplProvider = DoubleCheck.provider(PromoProviderImpl_Factory.create());
    }

    @Override
    public void inject(PromoFragment fragment) {
      // Reads the cached factory on each call; the first inject triggers its creation and later
      // ones reuse it.
      fragment.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * Defers to PromoDeps on every get(), so the navigation delegate is not cached here. If
     * PromoDeps returns different objects over time, callers see each one.
     */
    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final PromoDeps promoDeps;

      public GetNavigationDelegateProvider(PromoDeps promoDeps) {
        this.promoDeps = promoDeps;
      }

      @Override
      public NavigationDelegate get() {
        NavigationDelegate navigationDelegate = promoDeps.getNavigationDelegate();
        // The result passes through Preconditions.checkNotNull before it is returned. Each sibling Get*
        // provider below follows the same pattern.
        Preconditions.checkNotNull(navigationDelegate);
        return navigationDelegate;
      }
    }

    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final PromoDeps promoDeps;

      public GetLocalizationProviderProvider(PromoDeps promoDeps) {
        this.promoDeps = promoDeps;
      }

      @Override
      public LocalizationProvider get() {
        LocalizationProvider localizationProvider = promoDeps.getLocalizationProvider();
        Preconditions.checkNotNull(localizationProvider);
        return localizationProvider;
      }
    }

    public static final class GetConfigProviderProvider implements Provider<ConfigProvider> {
      public final PromoDeps promoDeps;

      public GetConfigProviderProvider(PromoDeps promoDeps) {
        this.promoDeps = promoDeps;
      }

      @Override
      public ConfigProvider get() {
        ConfigProvider configProvider = promoDeps.getConfigProvider();
        Preconditions.checkNotNull(configProvider);
        return configProvider;
      }
    }

    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final PromoDeps promoDeps;

      public GetDispatchersContainerProvider(PromoDeps promoDeps) {
        this.promoDeps = promoDeps;
      }

      @Override
      public DispatchersContainer get() {
        DispatchersContainer dispatchersContainer = promoDeps.getDispatchersContainer();
        Preconditions.checkNotNull(dispatchersContainer);
        return dispatchersContainer;
      }
    }
  }
}
