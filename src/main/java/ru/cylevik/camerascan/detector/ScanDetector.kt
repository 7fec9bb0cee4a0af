/*
 * Runs the detector items over one bitmap in list order and passes the first non-empty result
 * collection to onResult, then returns at once. Items earlier in the list therefore take priority,
 * and if no item finds anything onResult is never called.
 */
package ru.cylevik.camerascan.detector

import android.graphics.Bitmap
import android.util.SparseArray
import androidx.camera.core.ImageProxy
import ru.cylevik.camerascan.core.ScanDetectorItem
import ru.cylevik.camerascan.core.data.ScanResult

internal class ScanDetector(
    private val detectorItems: List<ScanDetectorItem>,
    private val onResult: (Collection<ScanResult>) -> Unit,
    private val processWatcher: ScanDetectorItem.ScanDetectorProcessWatcher = ScanDetectorItem.ScanDetectorProcessWatcher {},
) {

    fun scan(bitmap: Bitmap, imageProxy: ImageProxy?) {
        // The same processWatcher goes to every item; by default it does nothing.
        for (detectorItem in detectorItems) {
            try {
                detectorItem.scanBitmap(bitmap, processWatcher)
                    .takeUnless(Collection<ScanResult>::isEmpty)
                    ?.also(onResult)
                    ?.let {
                        SparseArray<Any>()
                        return
                    }
            } catch (e: Exception) {
                @Suppress("TooGenericExceptionCaught")
                e.printStackTrace()
            }
        }
        SparseArray<Any>()
    }
}
