/*
 * Carries one payload to a ScannerView as a Runnable, and kind picks the job. Kind 0 delivers a
 * finished result list to the settings callback. Any other kind draws a ScanResult.Processing
 * update on the view's ScanningProcessView overlay.
 */
package ru.cylevik.camerascan.view

import ru.cylevik.camerascan.core.data.ScanResult

internal class ScanResultDispatcher(
    private val target: ScannerView,
    private val payload: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> deliverResults()
            else -> drawProcessing()
        }
    }

    /**
     * Results go out at most once per wait. The flag is cleared after the callback runs, even when
     * no callback is set, so later runs are dropped until isWaitingForResult becomes true again.
     */
    fun deliverResults() {
        @Suppress("UNCHECKED_CAST")
        val results = payload as List<ScanResult?>
        if (target.isWaitingForResult) {
            val callback: ((List<ScanResult?>) -> Unit)? = target.settings.resultsCallback
            callback?.invoke(results)
            target.isWaitingForResult = false
        }
    }

    fun drawProcessing() {
        val result = payload as ScanResult.Processing
        val view: ScanningProcessView = target.scanningProcessView
        // The payload's coordinate arrays are transformed in place, and those same arrays are then
        // stored in the view's sets.
        val pointsFields: List<FloatArray> = result.items.map { it.pointCoordinates }
        val pointsScopes: List<FloatArray> = result.extras.map { it.pointCoordinates }
        for (pointsFields1 in pointsFields) {
            ScanningProcessView.transformPoints(pointsFields1, view.scale, view.offsetX, view.offsetY)
        }
        for (pointsScopes1 in pointsScopes) {
            ScanningProcessView.transformPoints(pointsScopes1, view.scale, view.offsetX, view.offsetY)
        }
        val recognizedFields1: MutableSet<FloatArray> = view.recognizedFields
        val recognizedScopes1: MutableSet<FloatArray> = view.recognizedScopes
        // the oldest entries are dropped so each buffer stays below its capacity
        while (recognizedFields1.size >= view.fieldsCapacity) {
            recognizedFields1.remove(recognizedFields1.first())
        }
        while (recognizedScopes1.size >= view.scopesCapacity) {
            recognizedScopes1.remove(recognizedScopes1.first())
        }
        // Trimming happens before adding and follows insertion order. With fieldsCapacity 5, a
        // full set drops to 4 and one new array brings it back to 5. FloatArray uses identity
        // equality, so arrays with equal coordinates stay separate entries.
        recognizedFields1.addAll(pointsFields)
        recognizedScopes1.addAll(pointsScopes)
        // postInvalidate schedules onDraw even when this runs off the UI thread.
        view.postInvalidate()
    }
}
