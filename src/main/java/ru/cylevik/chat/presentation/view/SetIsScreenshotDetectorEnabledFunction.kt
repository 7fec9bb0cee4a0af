/*
 * A bound function reference that records the screenshot detector flag on the chat fragment and,
 * when the flag is true, restarts the detector with the fragment's screenshotListener.
 */
package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Функция для включения/отключения детектора скриншотов.
 */
internal class SetIsScreenshotDetectorEnabledFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ChatFragmentInternal::class.java,
    "setIsScreenshotDetectorEnabled",
    "setIsScreenshotDetectorEnabled(Z)V",
    0
), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        val fragment = receiver as ChatFragmentInternal
        fragment.screenshotDetectorEnabled = p1
        // Only true touches the detector: it is stopped and then started again, while false just
        // stores the flag; a null screenshotDetector skips both calls.
        if (p1) {
            fragment.screenshotDetector?.stop()
            fragment.screenshotDetector?.start(fragment, fragment.screenshotListener)
        }
    }
}
