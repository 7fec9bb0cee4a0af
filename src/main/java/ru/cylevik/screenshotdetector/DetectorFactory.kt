/*
 * Supplies ScreenshotDetector instances to dependency-injection code, taking the Context each one
 * needs from contextProvider.
 */
package ru.cylevik.screenshotdetector

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

internal class DetectorFactory(
    private val contextHolder: ContextHolder,
    private val contextProvider: Provider<Context>,
) : Factory<ScreenshotDetector> {

    /**
     * Each call constructs a fresh detector; reuse comes from wrapping this factory in
     * DoubleCheck, as the singleton does.
     */
    override fun get(): ScreenshotDetector {
        val context = contextProvider.get()
        return ScreenshotDetector(
            context = context,
        )
    }
}
