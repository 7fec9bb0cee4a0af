/*
 * Starts detection on the scanner view with a fixed detector list, after every event that leaves
 * the lifecycle in exactly startState.
 */
package ru.cylevik.camerascan.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.cylevik.camerascan.core.ScanDetectorItem
import ru.cylevik.camerascan.view.ScannerView

class ScannerViewStartLifecycleObserver(
    private val startState: Lifecycle.State,
    private val view: ScannerView,
    private val detectors: List<ScanDetectorItem>,
) : LifecycleEventObserver {

    init {
        // States below CREATED are rejected at construction with IllegalArgumentException.
        require(startState.isAtLeast(Lifecycle.State.CREATED)) {
            "Start state должен быть минимум Created."
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The check is equality, so with startState STARTED detection starts after ON_START but
        // not after ON_RESUME.
        if (source.lifecycle.currentState == startState) {
            view.startDetecting(detectors)
        }
    }
}
