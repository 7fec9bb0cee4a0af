package ru.cylevik.chat.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.cylevik.chat.data.model.ChatOption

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
), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val fragment = receiver as ChatFragmentInternal
        fragment.screenshotDetectorEnabled = p1
        val enabled = p1
                ?: fragment.chatRepository.value?.toggleOption(ChatOption.SCREENSHOT_DETECTOR, false)
            ?: false
        if (enabled) {
            fragment.screenshotDetector.value?.stop()
            fragment.screenshotDetector.value?.start(fragment, fragment.StartDetectorListener())
        }
    }
}
