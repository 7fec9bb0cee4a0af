package ru.zenrolio.info.impl.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.MapBuilder;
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
    public static final class Factory implements InfoDescriptionComponent.Factory {
    }

    /**
     * Serves two fragments in different ways. The description fragment gets a factory built at
     * injection time, and the tips fragment gets one from viewModelFactoryProvider.
     */
    public static final class InfoDescriptionComponentImpl implements InfoDescriptionComponent {
        public Provider navigationDelegateProvider;

        public InfoDescriptionViewModel_Factory infoDescriptionViewModelProvider;

        public Provider localizationProvider;

        public InfoTipsViewModel_Factory infoTipsViewModelProvider;

        public Provider viewModelFactoryProvider;

        /**
         * Builds a fresh map and a new InfoDescriptionViewModelFactory on every call, so each
         * injected fragment holds its own factory instance.
         */
        @Override
        public final void injectInfoDescriptionFragment(InfoDescriptionFragment fragment) {
            // View model classes mapped to their providers
            MapBuilder builder = new MapBuilder<>();
            InfoDescriptionViewModel_Factory descriptionViewModelFactory = this.infoDescriptionViewModelProvider;
            Map contributions = builder.a;
            contributions.put(InfoDescriptionViewModel.class, descriptionViewModelFactory);
            // The tips view model is also keyed by class in this map, next to the description view
            // model.
            contributions.put(InfoTipsViewModel.class, infoTipsViewModelProvider);
            // After the two puts above, the map is never empty here. unmodifiableMap makes any
            // write through the factory's map throw UnsupportedOperationException.
            Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
            fragment.viewModelFactory = new InfoDescriptionViewModelFactory(map);
        }

        @Override
        public final void injectInfoTipsFragment(InfoTipsFragment fragment) {
            // The cast is needed because the raw Provider returns Object. Anything other than a
            // ViewModelProvider.Factory fails here with ClassCastException.
            fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
        }

        /**
         * Reads from deps on every get() and keeps nothing.
         */
        public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
            public final InfoDescriptionDeps deps;

            public GetLocalizationProviderProvider(InfoDescriptionDeps deps) {
                this.deps = deps;
            }

            @Override
            public final LocalizationProvider get() {
                LocalizationProvider instance = deps.getLocalizationProvider();
                Preconditions.c(instance);
                return instance;
            }
        }

        /**
         * Same per-call adapter, for the navigation delegate.
         */
        public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
            public final InfoDescriptionDeps deps;

            public GetNavigationDelegateProvider(InfoDescriptionDeps deps) {
                this.deps = deps;
            }

            @Override
            public final NavigationDelegate get() {
                NavigationDelegate instance = deps.getNavigationDelegate();
                Preconditions.c(instance);
                return instance;
            }
        }
    }
}
