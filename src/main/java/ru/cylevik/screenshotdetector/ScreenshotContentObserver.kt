/*
 * Watches content URIs and posts a delayed screenshot check to the detector's main-thread handler
 * for each new URI. Construction attaches a DetectorLifecycleObserver to the owner's lifecycle.
 */
package ru.cylevik.screenshotdetector

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import ru.garbetix.screenshotdetector.screenshotdetector.DetectorLifecycleObserver

class ScreenshotContentObserver(
    owner: LifecycleOwner,
    val detector: ScreenshotDetector,
    handler: Handler
) : ContentObserver(handler) {
    var lastUri: Uri? = null

    companion object {
        const val defaultFlags = 0
    }

    init {
        owner.lifecycle.addObserver(DetectorLifecycleObserver(detector))
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        // Only the last URI is remembered, so the sequence A, A schedules one check, but A, B, A
        // schedules three.
        if (uri == lastUri || uri == null) return
        lastUri = uri
        // The detector's reference is replaced, but an earlier runnable stays posted; each one
        // runs 3000 ms, or 3 s, later.
        detector.pendingRunnable = Runnable { detector.handleScreenshotUri(uri) }.also {
            detector.handler.postDelayed(it, 3000)
        }
    }

    override fun deliverSelfNotifications(): Boolean {
        return true
    }
}
