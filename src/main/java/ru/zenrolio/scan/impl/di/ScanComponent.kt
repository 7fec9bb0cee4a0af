/*
 * Defines the Dagger graph of the scan feature: a singleton-scoped component built from ScanDeps
 * plus ScanModule and ScanViewModelModule. Callers create it through the Factory, read
 * scanProvider for the public API, and call the matching inject method from each fragment so that
 * its injected fields are filled from the graph.
 */
package ru.zenrolio.scan.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.scan.api.ScanProvider
import ru.zenrolio.scan.impl.presentation.view.CameraIsTurnedOffNotificationFragment
import ru.zenrolio.scan.impl.presentation.view.IncorrectQrFragment
import ru.zenrolio.scan.impl.presentation.view.ManualSumInputFragment
import ru.zenrolio.scan.impl.presentation.view.ScanFragment
import ru.zenrolio.scan.impl.presentation.view.ScanLoadingFragment
import ru.zenrolio.scan.impl.presentation.view.ScanResultFragment

@Singleton
@Component(
    dependencies = [ScanDeps::class],
    modules = [ScanModule::class, ScanViewModelModule::class],
)
internal interface ScanComponent {

    val scanProvider: ScanProvider

    fun injectScanLoadingFragment(fragment: ScanLoadingFragment)
    fun injectScanFragment(fragment: ScanFragment)
    fun injectCameraIsTurnedOffNotificationFragment(fragment: CameraIsTurnedOffNotificationFragment)
    fun injectManualSumInputFragment(fragment: ManualSumInputFragment)
    fun injectIncorrectQrFragment(fragment: IncorrectQrFragment)
    fun injectScanResultFragment(fragment: ScanResultFragment)

    @Component.Factory
    interface Factory {
        // Each call builds a separate graph, so ScanComponentHolder keeps one for reuse.
        fun create(deps: ScanDeps): ScanComponent
    }
}
