/*
 * Lifecycle observer that registers three activity-result launchers once the fragment reaches
 * ON_CREATE and hands them to the ScannerView, which uses them later, for example in
 * startDetecting. Each launcher gets its own ActivityResultHandler, built with the view and a
 * distinct number: 0, 1 or 2.
 */
package ru.cylevik.camerascan.lifecycle

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.cylevik.camerascan.view.ActivityResultHandler
import ru.cylevik.camerascan.view.ScannerView

/**
 * Registers the scanner's permission and file-pick launchers on the fragment while it is created.
 */
class ScannerViewCreatedLifecycleObserver(
    private val fragment: Fragment,
    private val scannerView: ScannerView,
) : LifecycleEventObserver {

    /**
     * The casts are unchecked, so ActivityResultHandler must accept a Uri? for the content picker
     * and a Boolean for the two permission requests, or the callback fails at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other events do nothing, so the launchers are registered once for each create.
        if (event == Lifecycle.Event.ON_CREATE) {
            scannerView.pickImageLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.GetContent(),
                ActivityResultHandler(scannerView, 0) as ActivityResultCallback<android.net.Uri?>,
            )
            scannerView.cameraPermissionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                ActivityResultHandler(scannerView, 1) as ActivityResultCallback<Boolean>,
            )
            scannerView.storagePermissionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                ActivityResultHandler(scannerView, 2) as ActivityResultCallback<Boolean>,
            )
        }
    }
}
