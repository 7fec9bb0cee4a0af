/*
 * Keeps one process-wide ChatComponent, built on the first init call from the given context,
 * configuration and optional storage overrides. Later init calls return at once, so the arguments
 * of the first call win. getComponent throws if init has not run yet, while component returns null
 * in that case.
 */
package ru.cylevik.chat.di

import android.content.Context

import ru.cylevik.chat.configuration.Configuration

/**
 * Singleton-holder for ChatComponent.
 */
object ChatComponentHolder {

    private lateinit var chatComponent: ChatComponent

    fun getComponent(): ChatComponent = chatComponent

    /** Null until init has run. */
    val component: ChatComponent?
        @JvmName("componentOrNull") get() = if (::chatComponent.isInitialized) chatComponent else null

    @Synchronized
    fun init(context: Context, configuration: Configuration, di: ChatDI?) {
        if (::chatComponent.isInitialized) {
            return
        }

        chatComponent = DaggerChatComponent.builder()
            .chatModule(ChatModule(context, di))
            .screenshotDetectorModule(ScreenshotDetectorModule(context))
            .networkModule(NetworkModule(configuration))
            .executorsModule(ExecutorsModule())
            .build()
    }
}
