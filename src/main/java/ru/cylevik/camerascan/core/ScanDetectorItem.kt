/*
 * Contract for a detector that turns one bitmap into a list of ScanResult values, reporting
 * Processing updates through the watcher.
 */
package ru.cylevik.camerascan.core

import android.graphics.Bitmap

import ru.cylevik.camerascan.core.data.ScanResult

interface ScanDetectorItem {
    fun interface ScanDetectorProcessWatcher {
        fun onProcessing(result: ScanResult.Processing)
    }

    fun scanBitmap(bitmap: Bitmap, watcher: ScanDetectorProcessWatcher): List<ScanResult>
}
