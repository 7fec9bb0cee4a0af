/*
 * Periodically snapshots the preview view into bitmaps and feeds them to ScanFrameHandler. Ticks
 * drive captureFrames, failed captures are dropped as null, and frames pass on only while the view
 * is waiting for a result.
 */
package ru.cylevik.camerascan.view

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.createBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds

internal suspend fun CoroutineScope.scanFromFile(view: ScannerView) {

    tickerFlow(1.seconds)
        .captureFrames(view)
        .filterNotNull()
        .transformLatest(latestFrameTransform(view))
        .onEach(ScanFrameHandler(view))
        .collect()
}

private fun Flow<Unit>.captureFrames(view: ScannerView) = map {
    // Lays the view out at its measured size so the drawing below fills the whole bitmap.
    view.previewView.layout(
        0,
        0,
        view.previewView.measuredWidth,
        view.previewView.measuredHeight
    )

    // A zero measured width or height makes createBitmap throw, so the frame becomes null and
    // filterNotNull drops it.
    val bitmap: Bitmap? = try {
        createBitmap(view.previewView.measuredWidth, view.previewView.measuredHeight)
    } catch (e: Exception) {
        if (view.settings.debug == true) {
            e.printStackTrace()
        }
        null
    }
    bitmap?.let { notNullBitmap ->
        val canvas = Canvas(notNullBitmap)
        // The background is drawn first so the view's content is drawn over it.
        view.previewView.background?.draw(canvas)
        view.previewView.draw(canvas)
    }
    bitmap
}

// Hands the newest captured frame on; a frame still being scanned is dropped when a newer one arrives.
private fun latestFrameTransform(view: ScannerView): suspend kotlinx.coroutines.flow.FlowCollector<Bitmap>.(Bitmap) -> Unit = { frame ->
    if (view.isWaitingForResult) emit(frame)
}
