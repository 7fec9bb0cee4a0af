// Stand-in for the app maker's internal screenshot-detector library (no registry serves it): the members
// the chat calls, running the app's own detector (ru.cylevik.screenshotdetector) over MediaStore.
package ru.garbetix.screenshotdetector.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import ru.cylevik.screenshotdetector.ScreenshotContentObserver
import ru.cylevik.screenshotdetector.ScreenshotDetector
import ru.cylevik.screenshotdetector.ScreenshotDetectorSingleton

class BaseScreenshotDetector private constructor(private val detector: ScreenshotDetector) {

    private var observer: ScreenshotContentObserver? = null

    /** Binds the dialog to the fragment's child fragment manager. */
    fun init(fragment: Fragment) {
        detector.fragmentManager = fragment.childFragmentManager
    }

    /** Watches new images while the fragment is shown; a screenshot the user sends goes to [callback]. */
    fun start(fragment: Fragment, callback: (String) -> Unit) {
        detector.fragmentManager = fragment.childFragmentManager
        detector.onScreenshotListener = callback
        detector.isOnBackground = false
        val contentObserver = ScreenshotContentObserver(fragment, detector, Handler(Looper.getMainLooper()))
        fragment.requireContext().contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        )
        observer = contentObserver
    }

    fun stop() {
        detector.isOnBackground = true
        detector.pendingRunnable?.let { detector.handler.removeCallbacks(it) }
        observer?.let { appContext?.contentResolver?.unregisterContentObserver(it) }
        observer = null
    }

    companion object {
        private var appContext: Context? = null
        private var instance: BaseScreenshotDetector? = null

        @Synchronized
        fun init(context: Context) {
            appContext = context.applicationContext
            ScreenshotDetectorSingleton.initialize(context)
        }

        @Synchronized
        fun get(): BaseScreenshotDetector = instance ?: BaseScreenshotDetector(
            ScreenshotDetectorSingleton.component!!.contextProvider.get() as ScreenshotDetector
        ).also { instance = it }
    }
}
