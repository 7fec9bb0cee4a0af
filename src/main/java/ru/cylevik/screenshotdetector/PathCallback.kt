/*
 * Adapts a detector to a String callback: invoking it forwards the image path to the detector's
 * onScreenshotListener and does nothing while that listener is null.
 */
package ru.cylevik.screenshotdetector

class PathCallback(
    val detector: ScreenshotDetector,
) : Function1<String, Unit> {
    override fun invoke(pathToImage: String) {
        detector.onScreenshotListener?.invoke(pathToImage)
    }
}
