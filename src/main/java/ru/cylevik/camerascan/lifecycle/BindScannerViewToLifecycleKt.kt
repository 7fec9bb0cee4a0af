/*
 * Attaches two observers to a lifecycle. One starts detection on this scanner view at startState,
 * and the other unbinds the camera on pause or any later event. detectorsSelector is called only
 * once, at bind time.
 */
@file:JvmName("BindScannerViewToLifecycleKt")

package ru.cylevik.camerascan.lifecycle

import androidx.lifecycle.Lifecycle
import ru.cylevik.camerascan.core.ScanDetectorItem
import ru.cylevik.camerascan.view.ScannerView

public inline fun ScannerView.bindScannerViewToLifecycle(
    lifecycle: Lifecycle,
    startState: Lifecycle.State = Lifecycle.State.RESUMED,
    detectors: List<ScanDetectorItem>,
    detectorsSelector: () -> List<ScanDetectorItem> = { detectors },
) {
    val toLifecycle = ScannerViewStartLifecycleObserver(
        startState = startState,
        view = this,
        detectors = detectorsSelector(),
    )
    lifecycle.addObserver(toLifecycle)
    lifecycle.addObserver(StopScannerViewLifecycleObserver(this))
}
