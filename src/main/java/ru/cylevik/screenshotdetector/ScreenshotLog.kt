/*
 * Offers a static log entry point whose body discards every message, so the detector's log calls
 * produce no output.
 */
package ru.cylevik.screenshotdetector

abstract class ScreenshotLog {
    companion object {
        fun log(message: String) {
            // No output.
        }
    }
}
