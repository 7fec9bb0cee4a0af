package ru.cylevik.chat.di.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import ru.cylevik.chat.di.ChatComponent;
import ru.cylevik.chat.presentation.view.webview.WebViewFragment;
import ru.cylevik.chat.presentation.view.webview.mvi.WebViewFeature;

@DaggerGenerated
public final class DaggerChatWebViewScreenComponent {
    /**
     * Holds the screen module and parent component the implementation is built from.
     */
    public static final class Builder {
        public WebViewScreenModule webViewScreenModule;

        public ChatComponent chatComponent;
    }

    public static final class ChatWebViewScreenComponentImpl implements ChatWebViewScreenComponent {
        /**
         * Must be set before inject(), or get() fails with a NullPointerException.
         */
        public Provider featureProvider;

        @Override
        public final void inject(WebViewFragment webViewFragment) {
            // Each injection asks the provider again, so scoping decides whether fragments share a
            // feature.
            webViewFragment.feature = (WebViewFeature) featureProvider.get();
        }
    }
}
