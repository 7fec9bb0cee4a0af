/*
 * Handles each captured frame by scan mode: in FILE mode the bitmap goes to the detector; in any
 * other mode the scan job is cancelled.
 */
package ru.cylevik.camerascan.view

import android.graphics.Bitmap

internal class ScanFrameHandler(
    private val view: ScannerView
) : suspend (Bitmap) -> Unit {

    override suspend fun invoke(bitmap: Bitmap) {
        when (view.scanMode) {
            ScannerView.ScanMode.FILE -> view.scanDetector?.scan(bitmap, null)
            else -> view.scanJob?.cancel()
        }
    }
}
