/*
 * Builds the More feature's single MoreComponent from a MoreDeps and keeps it in a process-wide
 * object. On the first call, getComponent wraps the needed MoreDeps getters in providers and feeds
 * them into the interactor and the two view model factories. It then puts those factories into a
 * map keyed by class and wraps a MoreViewModelFactory over that map. Later calls return the stored
 * component and ignore their argument.
 */
package ru.zenrolio.more.impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Provider
import ru.zenrolio.more.impl.domain.NetworkErrorReporter
import ru.zenrolio.more.api.MoreDeps
import ru.zenrolio.more.impl.domain.MoreInteractor_Factory
import ru.zenrolio.more.impl.domain.NetworkErrorReporterImpl_Factory
import ru.zenrolio.more.impl.presentation.MoreViewModel
import ru.zenrolio.more.impl.presentation.MoreViewModel_Factory
import ru.zenrolio.more.impl.presentation.settings.SettingsViewModel
import ru.zenrolio.more.impl.presentation.settings.SettingsViewModel_Factory

object MoreComponentHolder {
    /**
     * Null until the first getComponent call. Once set, it is reused, so a different MoreDeps
     * passed later has no effect unless this is reset to null.
     */
    var instance: MoreComponent? = null

    fun getComponent(moreDeps: MoreDeps): MoreComponent {
        // Read once into a local, so the null check and the return use the same value.
        var component = instance
        if (component == null) {
            // The component graph is wired by hand from the dependencies on first use
            val impl = DaggerMoreComponent.MoreComponentImpl()
            component = impl
            impl.getNavigationDelegateProvider = DaggerMoreComponent.MoreComponentImpl.GetNavigationDelegateProvider(moreDeps)
            impl.getAuthProvider = DaggerMoreComponent.MoreComponentImpl.GetAuthProviderProvider(moreDeps)
            impl.getPaymentsProvider = DaggerMoreComponent.MoreComponentImpl.GetPaymentsProviderProvider(moreDeps)
            impl.getOrdersProvider = DaggerMoreComponent.MoreComponentImpl.GetOrdersProviderProvider(moreDeps)
            impl.getNotificationProvider = DaggerMoreComponent.MoreComponentImpl.GetNotificationProviderProvider(moreDeps)
            val metricProvider = DaggerMoreComponent.MoreComponentImpl.GetMetricProviderProvider(moreDeps)
            // DoubleCheck caches the first reporter it creates, so every interactor built by this
            // component shares one NetworkErrorReporter.
            val networkErrorReporterProvider = DoubleCheck.provider(NetworkErrorReporterImpl_Factory(metricProvider)) as Provider<NetworkErrorReporter>
            impl.networkErrorReporterImplProvider = networkErrorReporterProvider
            // This factory is not wrapped in DoubleCheck, so nothing is cached here. Both view
            // model factories receive this same interactor factory.
            val moreInteractorFactory = MoreInteractor_Factory(
                impl.getAuthProvider,
                impl.getPaymentsProvider,
                impl.getOrdersProvider,
                impl.getNotificationProvider,
                networkErrorReporterProvider
            )
            val resourcesProvider = DaggerMoreComponent.MoreComponentImpl.GetResourcesProviderProvider(moreDeps)
            val localizationProvider = DaggerMoreComponent.MoreComponentImpl.GetLocalizationProviderProvider(moreDeps)
            val appInfoProvider = DaggerMoreComponent.MoreComponentImpl.GetAppInfoProvider(moreDeps)
            val dispatchersContainerProvider = DaggerMoreComponent.MoreComponentImpl.GetDispatchersContainerProvider(moreDeps)
            val configProvider = DaggerMoreComponent.MoreComponentImpl.GetConfigProviderProvider(moreDeps)
            // Reuses the provider already stored on impl, so both view models get the navigation
            // delegate through one provider object.
            val navigationDelegateProvider = impl.getNavigationDelegateProvider
            impl.moreViewModelProvider = MoreViewModel_Factory(
                navigationDelegateProvider,
                moreInteractorFactory,
                resourcesProvider,
                localizationProvider,
                appInfoProvider,
                dispatchersContainerProvider,
                configProvider
            )
            val metricsWrapperProvider = DaggerMoreComponent.MoreComponentImpl.GetMetricsWrapperProviderProvider(moreDeps)
            impl.settingsViewModelProvider = SettingsViewModel_Factory(
                navigationDelegateProvider,
                moreInteractorFactory,
                localizationProvider,
                dispatchersContainerProvider,
                metricsWrapperProvider,
                resourcesProvider
            )
            // Sized for the two view model entries. Each class key maps to the provider that
            // builds that view model.
            val builder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
            builder.put(MoreViewModel::class.java, impl.moreViewModelProvider as Provider<ViewModel>)
            builder.put(SettingsViewModel::class.java, impl.settingsViewModelProvider as Provider<ViewModel>)
            val viewModelCreators = builder.build()
            // The view model factory is cached after its first use, so the map above is read only
            // once per component.
            impl.viewModelFactoryProvider = DoubleCheck.provider(MoreViewModelFactory_Factory(viewModelCreators)) as Provider<ViewModelProvider.Factory>
            // Stored only after every provider on impl has been assigned above.
            instance = component
        }
        return component
    }
}
