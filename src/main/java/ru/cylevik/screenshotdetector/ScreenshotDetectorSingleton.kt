/*
 * Builds the screenshot component once per process, under a lock, from the first Context it is
 * given.
 */
package ru.cylevik.screenshotdetector

import android.content.Context
import dagger.internal.DoubleCheck

object ScreenshotDetectorSingleton {
    internal var component: ScreenshotContextHolder? = null

    @Synchronized
    fun initialize(context: Context) {
        // Later calls return at once, so the first Context passed stays in use.
        if (component != null) return
        val contextHolder = ContextHolder(context)
        this.component = ScreenshotContextHolder().apply {
            // DoubleCheck.provider caches its first result, so the context and the detector are
            // each created once and then reused.
            val provider = DoubleCheck.provider(ScreenshotContextFactory(contextHolder))
            contextProvider = DoubleCheck.provider(DetectorFactory(contextHolder = contextHolder, contextProvider = provider))
        }
    }
}
