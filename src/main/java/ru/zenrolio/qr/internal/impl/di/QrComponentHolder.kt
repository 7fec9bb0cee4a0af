/*
 * Lazily builds one QrComponent and caches it in the object. It wires the error handler by hand
 * from providers taken from the app component.
 */
package ru.zenrolio.qr.internal.impl.di

import dagger.internal.DoubleCheck
import ru.zenrolio.di.AppComponent
import ru.zenrolio.qr.internal.impl.domain.QrErrorHandlerImpl_Factory

internal object QrComponentHolder {

    private var instance: QrComponent? = null

    /**
     * Only the first call's component supplies the dependencies; later calls return the cached
     * instance and ignore their argument.
     */
    fun obtain(component: AppComponent): QrComponent {
        var current = instance
        if (current == null) {
            val impl = DaggerQrComponent.QrComponentImpl()
            current = impl
            val navigationDelegateProvider = DaggerQrComponent.QrComponentImpl.GetNavigationDelegateProvider(component)
            val localizationProvider = DaggerQrComponent.QrComponentImpl.GetLocalizationProviderProvider(component)
            val resourcesProvider = DaggerQrComponent.QrComponentImpl.GetResourcesProviderProvider(component)
            val priceFormatterProvider = DaggerQrComponent.QrComponentImpl.GetPriceFormatterProvider(component)
            val metricProvider = DaggerQrComponent.QrComponentImpl.GetMetricProviderProvider(component)
            val metricsWrapperProvider = DaggerQrComponent.QrComponentImpl.GetMetricsWrapperProviderProvider(component)
            // DoubleCheck makes the provider create QrErrorHandlerImpl once and then reuse it,
            // matching the component's Singleton scope.
            impl.qrErrorHandlerProvider = DoubleCheck.provider(
                QrErrorHandlerImpl_Factory(
                    navigationDelegateProvider,
                    localizationProvider,
                    resourcesProvider,
                    priceFormatterProvider,
                    metricProvider,
                    metricsWrapperProvider,
                )
            )
            // The component is cached only after its handler provider is set, so a later call
            // never returns it half wired.
            instance = current
        }
        return current
    }

}
