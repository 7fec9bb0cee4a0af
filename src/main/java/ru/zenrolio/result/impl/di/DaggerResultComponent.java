/*
 * Wires the result feature's objects by direct construction. factory() returns a Factory whose
 * create takes a ResultDeps and returns a ResultComponentImpl that holds it. Each inject method
 * reads the dependencies it needs from that ResultDeps and null-checks each one. It then assigns a
 * newly constructed view model to the target's viewModel field, so every inject call yields a new
 * view model. The ResultDeps must be supplied at creation because it is the sole source of outside
 * dependencies for every inject method.
 */
package ru.zenrolio.result.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.result.api.ResultDeps;
import ru.zenrolio.result.impl.domain.ResultProviderImpl_Factory;
import ru.zenrolio.result.impl.presentation.view.ResultFragment;
import ru.zenrolio.result.impl.presentation.view.WarningBottomSheetDialog;
import ru.zenrolio.result.impl.presentation.view.new_version.ResultFragmentNew;
import ru.zenrolio.result.impl.presentation.viewmodel.ResultNewViewModel;
import ru.zenrolio.result.impl.presentation.viewmodel.ResultViewModel;
import ru.zenrolio.result.impl.presentation.viewmodel.WarningViewModel;

@DaggerGenerated
public final class DaggerResultComponent {
    /**
     * Private so that instances come only through factory().
     */
    private DaggerResultComponent() {
    }

    public static ResultComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements ResultComponent.Factory {
        @Override
        public ResultComponent create(ResultDeps deps) {
            // Preconditions.checkNotNull throws NullPointerException on a null deps, before any
            // component is built.
            Preconditions.checkNotNull(deps);
            return new ResultComponentImpl(deps);
        }
    }

    public static final class ResultComponentImpl implements ResultComponent {
        public final ResultDeps deps;
        public final Provider resultProvider;

        public ResultComponentImpl(ResultDeps resultDeps) {
            this.deps = resultDeps;
            // DoubleCheck memoizes, so the first get() builds one ResultProviderImpl and later
            // calls on this component return that same instance.
            this.resultProvider = DoubleCheck.provider(ResultProviderImpl_Factory.getInstance());
        }

        @Override
        public void inject(ResultFragment resultFragment) {
            // Dependencies are fetched and checked one by one; the first null aborts with a
            // NullPointerException and leaves viewModel unassigned.
            NavigationDelegate provideNavigationDelegate = this.deps.getNavigationDelegate();
            Preconditions.checkNotNull(provideNavigationDelegate);
            LocalizationProvider provideLocalizationProvider = this.deps.getLocalizationProvider();
            Preconditions.checkNotNull(provideLocalizationProvider);
            ConfigProvider provideConfigProvider = this.deps.getConfigProvider();
            Preconditions.checkNotNull(provideConfigProvider);
            OrdersProvider provideOrdersProvider = this.deps.getOrdersProvider();
            Preconditions.checkNotNull(provideOrdersProvider);
            DispatchersContainer provideDispatchersContainer = this.deps.getDispatchersContainer();
            Preconditions.checkNotNull(provideDispatchersContainer);
            PartialLogger provideLogger = this.deps.getLogger();
            Preconditions.checkNotNull(provideLogger);
            MetricsWrapperProvider provideMetricsWrapperProvider = this.deps.getMetricsWrapperProvider();
            Preconditions.checkNotNull(provideMetricsWrapperProvider);
            ResourcesProvider provideResourcesProvider = this.deps.getResourcesProvider();
            Preconditions.checkNotNull(provideResourcesProvider);
            // Arguments follow ResultViewModel's constructor order, and a new view model is built
            // on each inject call.
            resultFragment.viewModel = new ResultViewModel(provideNavigationDelegate, provideLocalizationProvider, provideConfigProvider, provideOrdersProvider, provideDispatchersContainer, provideLogger, provideMetricsWrapperProvider, provideResourcesProvider);
        }

        @Override
        public void inject(ResultFragmentNew resultFragmentNew) {
            // Navigation is the only dependency the newer result screen's view model takes.
            NavigationDelegate provideNavigationDelegate = this.deps.getNavigationDelegate();
            Preconditions.checkNotNull(provideNavigationDelegate);
            resultFragmentNew.viewModel = new ResultNewViewModel(provideNavigationDelegate);
        }

        @Override
        public void inject(WarningBottomSheetDialog warningBottomSheetDialog) {
            // WarningViewModel has no constructor arguments, so deps is not consulted here.
            warningBottomSheetDialog.viewModel = new WarningViewModel();
        }
    }
}
