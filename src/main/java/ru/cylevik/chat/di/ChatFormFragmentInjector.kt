/*
 * Builds the form screen's component on top of the shared ChatComponent. ChatComponentHolder.init
 * must have run first, because getComponent throws otherwise.
 */
package ru.cylevik.chat.di

import android.content.Context

internal object ChatFormFragmentInjector {
    fun createFormScreenComponent(context: Context): ChatFormScreenComponent {
        val component: ChatComponent = ChatComponentHolder.getComponent()
        return DaggerChatFormScreenComponent.builder()
            .chatComponent(component)
            .chatFormScreenModule(ChatFormScreenModule(context))
            .build()
    }
}
