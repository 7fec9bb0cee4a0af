/*
 * Declares the fragment-scoped Dagger component whose inject method fills the injected members of
 * a WebViewFragment.
 */
package ru.cylevik.chat.di.webview

import dagger.Component
import ru.cylevik.chat.di.FragmentScope
import ru.cylevik.chat.presentation.view.webview.WebViewFragment

/**
 * Для внедрения [WebViewFragment]
 */
@Component
@FragmentScope
interface ChatWebViewScreenComponent {
    fun inject(fragment: WebViewFragment)
}
