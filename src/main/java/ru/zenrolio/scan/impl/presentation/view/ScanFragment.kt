/*
 * Shows a camera scanner screen that looks for Aztec and QR codes and passes the decoded value to
 * the view model. Dependencies are injected on attach. Once the view exists, two detectors are
 * built and handed, with the scanner view, to lifecycle observers that drive the scanner. A result
 * callback then stops the camera and reports the code.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.scan.R
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.scan.databinding.ScreenScanBinding
import ru.zenrolio.scan.impl.di.ScanComponentHolder
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.cylevik.camerascan.core.ScanDetectorItemBase
import ru.cylevik.camerascan.core.data.QrType
import ru.cylevik.camerascan.core.data.ScanResult
import ru.cylevik.camerascan.core.data.ScanType
import ru.cylevik.camerascan.huaweiscankitdetector.HuaweiScanKitDetector
import ru.cylevik.camerascan.lifecycle.ScannerViewCreatedLifecycleObserver
import ru.cylevik.camerascan.lifecycle.ScannerViewStartLifecycleObserver
import ru.cylevik.camerascan.lifecycle.StopScannerViewLifecycleObserver
import ru.cylevik.camerascan.mlkitdetector.MLScanKitDetector

internal class ScanFragment : TransparentStatusBarFragment(R.layout.screen_scan) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ScanViewModel> { viewModelFactory }

    private val binding by viewBinding(ScreenScanBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs first, because the lazy view model reads the lateinit factory and would
        // throw if it were still unset.
        ScanComponentHolder.getOrCreate(findDependencies<ScanDeps>()).injectScanFragment(this)

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both detectors are given the same Aztec and QR list, and the kit-backed one is added
        // ahead of the Huawei one.
        val detectors = mutableListOf<ScanDetectorItemBase>()
        val qrTypes = listOf(QrType.AZTEC, QrType.QRCODE)
        detectors.add(
            MLScanKitDetector(ScanType.Barcode(qrTypes))
        )

        detectors.add(
            HuaweiScanKitDetector(
                requireContext(),
                ScanType.Barcode(qrTypes)
            )
        )

        // This local shadows the fragment's own lifecycle, which is why the next observer uses
        // this.lifecycle explicitly. The start and stop observers are bound to the view, so they
        // go away when the view is destroyed.
        val lifecycle = viewLifecycleOwner.lifecycle
        // The launchers can only be registered while the fragment itself is created, so this
        // observer stays on the fragment's lifecycle.
        this.lifecycle.addObserver(
            ScannerViewCreatedLifecycleObserver(
                fragment = this,
                scannerView = binding.scannerView
            )
        )

        lifecycle.addObserver(
            ScannerViewStartLifecycleObserver(
                startState = Lifecycle.State.RESUMED,
                view = binding.scannerView,
                detectors = detectors
            )
        )

        lifecycle.addObserver(
            StopScannerViewLifecycleObserver(
                scannerView = binding.scannerView
            )
        )

        // Возвращает результат
        binding.scannerView.setShowFromFile(false)
        binding.scannerView.setOnScanResult { results ->
            binding.scannerView.stopCamera()
            // first() throws on an empty list. A first result that is not a barcode gives a null
            // code, which is passed on as null.
            val code = (results.first() as? ScanResult.Result.Barcode)?.value

            // начать с разветвления, если из QR код не получен
            viewModel.onQrScanned(qrCode = code)
        }
    }

    companion object
}
