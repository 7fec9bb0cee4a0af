/*
 * Builds the onboarding feature's dependency graph from one OnboardingDeps object and uses it to
 * give the two onboarding fragments a ViewModelProvider.Factory. factory() hands out a Factory
 * whose create runs the OnboardingComponentImpl constructor, and that constructor wires every
 * provider. Nothing is resolved until some provider's get is called. Values taken from
 * OnboardingDeps are fetched again on each request. The local storage, the repository and the view
 * model factory are memoized per component instance. Both inject methods read the same memoized
 * view model factory, so fragments injected from one component share it.
 */
package ru.zenrolio.onboarding.impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.onboarding.api.OnboardingDeps;
import ru.zenrolio.onboarding.impl.data.repository.OnbordingRepositoryImpl_Factory;
import ru.zenrolio.onboarding.impl.presentation.pages.view.OnboardingFragment;
import ru.zenrolio.onboarding.impl.presentation.pages.viewmodel.OnboardingViewModel;
import ru.zenrolio.onboarding.impl.presentation.pages.viewmodel.OnboardingViewModel_Factory;
import ru.zenrolio.onboarding.impl.presentation.welcomeScreen.view.WelcomeOnboardingFragment;
import ru.zenrolio.onboarding.impl.presentation.welcomeScreen.viewmodel.WelcomeOnboardingViewModel;
import ru.zenrolio.onboarding.impl.presentation.welcomeScreen.viewmodel.WelcomeOnboardingViewModel_Factory;
import ru.zenrolio.resources.ResourcesProvider;

@DaggerGenerated
public final class DaggerOnboardingComponent {
  /**
   * Entry point for callers; each call returns a new, stateless Factory, so components created
   * through it share no state.
   */
  public static OnboardingComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements OnboardingComponent.Factory {
    @Override
    public OnboardingComponent create(OnboardingDeps deps) {
      // A null deps fails here with a NullPointerException rather than later inside one of the
      // provider adapters.
      Preconditions.checkNotNull(deps);
      return new OnboardingComponentImpl(deps);
    }
  }

  /**
   * One instance owns one set of memoized objects; creating a second component yields a separate
   * storage, repository and view model factory.
   */
  public static final class OnboardingComponentImpl implements OnboardingComponent {
    public Provider localizationProvider;

    public Provider navigationDelegate;

    public Provider dispatchersContainer;

    public Provider metricsWrapperProvider;

    public Provider resourcesProvider;

    /**
     * Held unwrapped, so every get builds a fresh WelcomeOnboardingViewModel.
     */
    public WelcomeOnboardingViewModel_Factory welcomeOnboardingViewModelFactory;

    public Provider configProvider;

    public Provider context;

    public Provider onboardingLocalStorage;

    public Provider onbordingRepository;

    public OnboardingViewModel_Factory onboardingViewModelFactory;

    /**
     * Memoized, map-backed factory handed to both fragments; its get returns the same instance for
     * the life of this component.
     */
    public Provider viewModelFactory;

    /**
     * Fields must be assigned in dependency order, because each factory receives the current field
     * values when it is constructed; assigning a field after the factory that needs it would pass
     * null into that factory.
     */
    public OnboardingComponentImpl(OnboardingDeps deps) {
      this.localizationProvider = new GetLocalizationProviderProvider(deps);
      this.navigationDelegate = new GetNavigationDelegateProvider(deps);
      this.dispatchersContainer = new GetDispatchersContainerProvider(deps);
      this.metricsWrapperProvider = new GetMetricsWrapperProviderProvider(deps);
      this.resourcesProvider = new GetResourcesProviderProvider(deps);
      this.welcomeOnboardingViewModelFactory = new WelcomeOnboardingViewModel_Factory(localizationProvider, navigationDelegate, dispatchersContainer, metricsWrapperProvider, resourcesProvider);
      this.configProvider = new GetConfigProviderProvider(deps);
      this.context = new GetContextProvider(deps);
      // DoubleCheck makes the storage get created once, on the first get, and then reused by the
      // repository.
      this.onboardingLocalStorage = DoubleCheck.provider(new OnboardingModule_Companion_ProvideOnboardingLocalStorageFactory(context));
      this.onbordingRepository = DoubleCheck.provider(new OnbordingRepositoryImpl_Factory(onboardingLocalStorage));
      // Not wrapped, so each get yields a new OnboardingViewModel, while the repository it
      // receives is the single memoized one.
      this.onboardingViewModelFactory = new OnboardingViewModel_Factory(configProvider, navigationDelegate, onbordingRepository, dispatchersContainer, resourcesProvider, metricsWrapperProvider);
      // Capacity 2 matches the two entries below; each view model class is keyed to the factory
      // that constructs it, and the built map goes into OnboardingViewModelFactory_Factory.
      MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
      builder.put(WelcomeOnboardingViewModel.class, welcomeOnboardingViewModelFactory);
      builder.put(OnboardingViewModel.class, onboardingViewModelFactory);
      this.viewModelFactory = DoubleCheck.provider(new OnboardingViewModelFactory_Factory(builder.build()));
    }

    @Override
    public final void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
      // The raw provider returns Object, hence the cast; both inject methods cast the same
      // memoized instance.
      onboardingFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory.get();
    }

    @Override
    public final void injectWelcomeOnboardingFragment(WelcomeOnboardingFragment welcomeOnboardingFragment) {
      welcomeOnboardingFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory.get();
    }

    /**
     * Adapter that pulls LocalizationProvider out of deps on every get, not once; the other
     * Get*Provider classes below follow the same pattern for their own types.
     */
    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final OnboardingDeps onboardingDeps;

      public GetLocalizationProviderProvider(OnboardingDeps onboardingDeps) {
        this.onboardingDeps = onboardingDeps;
      }

      @Override
      public LocalizationProvider get() {
        LocalizationProvider localizationProvider = onboardingDeps.getLocalizationProvider();
        // A null from deps throws NullPointerException here, so a missing dependency surfaces at
        // first use rather than inside a view model.
        Preconditions.checkNotNull(localizationProvider);
        return localizationProvider;
      }
    }

    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final OnboardingDeps onboardingDeps;

      public GetNavigationDelegateProvider(OnboardingDeps onboardingDeps) {
        this.onboardingDeps = onboardingDeps;
      }

      @Override
      public NavigationDelegate get() {
        NavigationDelegate navigationDelegate = onboardingDeps.getNavigationDelegate();
        Preconditions.checkNotNull(navigationDelegate);
        return navigationDelegate;
      }
    }

    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final OnboardingDeps onboardingDeps;

      public GetDispatchersContainerProvider(OnboardingDeps onboardingDeps) {
        this.onboardingDeps = onboardingDeps;
      }

      @Override
      public DispatchersContainer get() {
        DispatchersContainer dispatchersContainer = onboardingDeps.getDispatchersContainer();
        Preconditions.checkNotNull(dispatchersContainer);
        return dispatchersContainer;
      }
    }

    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final OnboardingDeps onboardingDeps;

      public GetMetricsWrapperProviderProvider(OnboardingDeps onboardingDeps) {
        this.onboardingDeps = onboardingDeps;
      }

      @Override
      public MetricsWrapperProvider get() {
        MetricsWrapperProvider metricsWrapperProvider = onboardingDeps.getMetricsWrapperProvider();
        Preconditions.checkNotNull(metricsWrapperProvider);
        return metricsWrapperProvider;
      }
    }

    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final OnboardingDeps onboardingDeps;

      public GetResourcesProviderProvider(OnboardingDeps onboardingDeps) {
        this.onboardingDeps = onboardingDeps;
      }

      @Override
      public ResourcesProvider get() {
        ResourcesProvider resourcesProvider = onboardingDeps.getResourcesProvider();
        Preconditions.checkNotNull(resourcesProvider);
        return resourcesProvider;
      }
    }

    public static final class GetConfigProviderProvider implements Provider<ConfigProvider> {
      public final OnboardingDeps onboardingDeps;

      public GetConfigProviderProvider(OnboardingDeps onboardingDeps) {
        this.onboardingDeps = onboardingDeps;
      }

      @Override
      public ConfigProvider get() {
        ConfigProvider configProvider = onboardingDeps.getConfigProvider();
        Preconditions.checkNotNull(configProvider);
        return configProvider;
      }
    }

    public static final class GetContextProvider implements Provider<Context> {
      public final OnboardingDeps onboardingDeps;

      public GetContextProvider(OnboardingDeps onboardingDeps) {
        this.onboardingDeps = onboardingDeps;
      }

      @Override
      public Context get() {
        // The context is read only when the local storage is first built, because the storage
        // provider that uses it is memoized.
        Context context = onboardingDeps.getContext();
        Preconditions.checkNotNull(context);
        return context;
      }
    }
  }
}
