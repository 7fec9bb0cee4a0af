/*
 * Builds the info feature's graph from an InfoDescriptionDeps. Navigation and localization are
 * read from deps on demand and fed to two view model factories, which are keyed by view model
 * class for the factory given to the fragments. The two inject methods reach that mapping by
 * different paths: the tips fragment goes through viewModelFactoryProvider, while the description
 * fragment gets an InfoDescriptionViewModelFactory built from a map assembled on each call. Unlike
 * the history component, no DoubleCheck wraps either path.
 */
package ru.zenrolio.info.impl.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import ru.zenrolio.info.api.InfoDescriptionDeps;
import ru.zenrolio.info.impl.presentation.InfoDescriptionFragment;
import ru.zenrolio.info.impl.presentation.InfoDescriptionViewModel;
import ru.zenrolio.info.impl.presentation.InfoDescriptionViewModel_Factory;
import ru.zenrolio.info.impl.presentation.infoTips.InfoTipsFragment;
import ru.zenrolio.info.impl.presentation.infoTips.InfoTipsViewModel;
import ru.zenrolio.info.impl.presentation.infoTips.InfoTipsViewModel_Factory;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;

@DaggerGenerated
public final class DaggerInfoDescriptionComponent {
    private DaggerInfoDescriptionComponent() {
    }

    public static InfoDescriptionComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements InfoDescriptionComponent.Factory {
        @Override
        public InfoDescriptionComponent create(InfoDescriptionDeps deps) {
            // Null deps fail here with NullPointerException.
            Preconditions.checkNotNull(deps);
            return new InfoDescriptionComponentImpl(deps);
        }
    }

    public static final class InfoDescriptionComponentImpl implements InfoDescriptionComponent {
        public Provider navigationDelegateProvider;

        public InfoDescriptionViewModel_Factory infoDescriptionViewModelProvider;

        public Provider localizationProvider;

        public InfoTipsViewModel_Factory infoTipsViewModelProvider;

        public Provider viewModelFactoryProvider;

        public InfoDescriptionComponentImpl(InfoDescriptionDeps deps) {
            // Both adapters are assigned first because the view model factories below capture
            // them; the description view model uses only navigation, while the tips one uses both.
            this.navigationDelegateProvider = new GetNavigationDelegateProvider(deps);
            this.localizationProvider = new GetLocalizationProviderProvider(deps);
            this.infoDescriptionViewModelProvider = new InfoDescriptionViewModel_Factory(navigationDelegateProvider);
            this.infoTipsViewModelProvider = new InfoTipsViewModel_Factory(navigationDelegateProvider, localizationProvider);
            // Not wrapped in DoubleCheck, so every get goes back to this factory instead of
            // reusing one result.
            this.viewModelFactoryProvider = new InfoDescriptionViewModelFactory_Factory(
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
                    .put(InfoDescriptionViewModel.class, (Provider) infoDescriptionViewModelProvider)
                    .put(InfoTipsViewModel.class, (Provider) infoTipsViewModelProvider)
                    .build());
        }

        @Override
        public final void inject(InfoDescriptionFragment fragment) {
            // View model classes mapped to their providers
            MapBuilder builder = MapBuilder.newMapBuilder(2);
            // The map values are the view model factories themselves, not view models, so building
            // a view model is left to whoever calls get on them.
            InfoDescriptionViewModel_Factory descriptionViewModelFactory = this.infoDescriptionViewModelProvider;
            builder.put(InfoDescriptionViewModel.class, descriptionViewModelFactory);
            builder.put(InfoTipsViewModel.class, infoTipsViewModelProvider);
            Map contributions = builder.build();
            // Both entries are present, so the map is wrapped as unmodifiable and the view model
            // factory cannot change the mapping; it pairs the same two classes with the same
            // factory objects as viewModelFactoryProvider's map.
            Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
            // Each injected description fragment gets a new factory object, built without going
            // through viewModelFactoryProvider.
            fragment.viewModelFactory = new InfoDescriptionViewModelFactory(map);
        }

        @Override
        public final void inject(InfoTipsFragment fragment) {
            // Uses the map-provider path; the provider is raw, so the result needs the cast.
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        /**
         * Reads deps on every get and throws NullPointerException if the localization provider is
         * null.
         */
        public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
            public final InfoDescriptionDeps deps;

            public GetLocalizationProviderProvider(InfoDescriptionDeps deps) {
                this.deps = deps;
            }

            @Override
            public final LocalizationProvider get() {
                LocalizationProvider instance = deps.getLocalizationProvider();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }

        /**
         * Same check for the navigation delegate, which both view model factories depend on.
         */
        public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
            public final InfoDescriptionDeps deps;

            public GetNavigationDelegateProvider(InfoDescriptionDeps deps) {
                this.deps = deps;
            }

            @Override
            public final NavigationDelegate get() {
                NavigationDelegate instance = deps.getNavigationDelegate();
                Preconditions.checkNotNull(instance);
                return instance;
            }
        }
    }
}
