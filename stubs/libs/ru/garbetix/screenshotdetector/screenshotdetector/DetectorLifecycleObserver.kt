// Stand-in for the app maker's internal screenshot-detector library (no registry serves it): keeps the
// detector's background flag in step with its owner and shows a screenshot taken while paused.
package ru.garbetix.screenshotdetector.screenshotdetector

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.cylevik.screenshotdetector.ScreenshotDetector

class DetectorLifecycleObserver(private val detector: ScreenshotDetector) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        detector.isOnBackground = false
        detector.pendingPath?.let {
            detector.pendingPath = null
            detector.showScreenshotDialog(it)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        detector.isOnBackground = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        detector.pendingRunnable?.let { detector.handler.removeCallbacks(it) }
        owner.lifecycle.removeObserver(this)
    }
}
