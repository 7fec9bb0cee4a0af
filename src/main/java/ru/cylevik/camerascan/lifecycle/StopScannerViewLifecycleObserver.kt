/*
 * Unbinds all camera use cases once the lifecycle pauses or goes further. isBound is cleared
 * first, so repeated events do nothing.
 */
package ru.cylevik.camerascan.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.cylevik.camerascan.view.ScannerView

class StopScannerViewLifecycleObserver(
    private val scannerView: ScannerView,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // By enum order this matches ON_PAUSE, ON_STOP, ON_DESTROY and ON_ANY.
        if (event >= Lifecycle.Event.ON_PAUSE) {
            if (this.scannerView.isBound) {
                this.scannerView.isBound = false
                this.scannerView.cameraHolder.cameraProvider?.unbindAll()
            }
        }
    }
}
