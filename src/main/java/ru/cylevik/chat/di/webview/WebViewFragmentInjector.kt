/*
 * Builds a web view component for one fragment from the shared chat component taken from
 * ChatComponentHolder, plus a module that wraps the fragment's context.
 */
package ru.cylevik.chat.di.webview

import android.content.Context
import dagger.internal.DoubleCheck
import ru.cylevik.chat.di.ChatComponent
import ru.cylevik.chat.di.ChatComponentHolder

internal object WebViewFragmentInjector {
    /**
     * Добавляет [ChatWebViewScreenComponent] для фрагмента
     */
    fun createWebViewComponent(requireContext: Context): ChatWebViewScreenComponent {
        val component: ChatComponent = ChatComponentHolder.getComponent()
        // Each call builds a new component instance, and WebViewScreenModule keeps the context
        // that is passed in.
        return DaggerChatWebViewScreenComponent.builder()
                .webViewScreenModule(WebViewScreenModule(requireContext))
                .chatComponent(component)
                .build()
    }
}
