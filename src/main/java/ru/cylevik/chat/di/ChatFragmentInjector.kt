/*
 * Builds a ChatScreenComponent for a ChatFragmentInternal. It pairs a ChatScreenModule for that
 * fragment with the shared ChatComponent. getComponent throws unless ChatComponentHolder.init has
 * already run.
 */
package ru.cylevik.chat.di

import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.presentation.view.ChatFragmentInternal

/**
 * Entry point for building ChatScreenComponent.
 */
object ChatFragmentInjector {
    fun createScreenComponent(fragment: ChatFragmentInternal): ChatScreenComponent {
        val component = ChatComponentHolder.getComponent()
        logChat("ChatComponentHolder is initialized: ${ChatComponentHolder.getComponent() != null}")
        return DaggerChatScreenComponent.builder()
            .chatScreenModule(ChatScreenModule(fragment))
            .chatComponent(component)
            .build()
    }
}
