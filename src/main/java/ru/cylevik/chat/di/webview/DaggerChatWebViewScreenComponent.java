/*
 * Wires the web-view screen. Builder collects a WebViewScreenModule and a ChatComponent, and
 * build() returns a component whose inject() sets a fragment's feature. The provider chain is
 * built once per component: the feature factory sits over the actor factory, which sits over the
 * scheduler and download-manager factories, and all of them read the same module.
 */
package ru.cylevik.chat.di.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.cylevik.chat.di.ChatComponent;
import ru.cylevik.chat.presentation.view.webview.WebViewFragment;
import ru.cylevik.chat.presentation.view.webview.mvi.WebViewFeature;

@DaggerGenerated
public final class DaggerChatWebViewScreenComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public WebViewScreenModule webViewScreenModule;

        public ChatComponent chatComponent;

        public Builder webViewScreenModule(WebViewScreenModule webViewScreenModule) {
            // Null is rejected at once with NullPointerException rather than later at build().
            this.webViewScreenModule = Preconditions.checkNotNull(webViewScreenModule);
            return this;
        }

        public Builder chatComponent(ChatComponent chatComponent) {
            this.chatComponent = Preconditions.checkNotNull(chatComponent);
            return this;
        }

        public ChatWebViewScreenComponent build() {
            // build() throws IllegalStateException naming the missing class if either setter was
            // never called.
            Preconditions.checkBuilderRequirement(webViewScreenModule, WebViewScreenModule.class);
            Preconditions.checkBuilderRequirement(chatComponent, ChatComponent.class);
            return new ChatWebViewScreenComponentImpl(webViewScreenModule);
        }
    }

    public static final class ChatWebViewScreenComponentImpl implements ChatWebViewScreenComponent {
        /**
         * Declared as a raw Provider, so get() returns Object and inject() must cast its result.
         */
        public Provider featureProvider;

        public ChatWebViewScreenComponentImpl(WebViewScreenModule webViewScreenModuleParam) {
            featureProvider = new WebViewScreenModule_ProvideWebViewFeatureFactory(webViewScreenModuleParam,
                    new WebViewScreenModule_ProvideWebViewActorFactory(webViewScreenModuleParam,
                            new WebViewScreenModule_ProvideRemoteSchedulerFactory(webViewScreenModuleParam),
                            new WebViewScreenModule_ProvideAndroidSchedulerFactory(webViewScreenModuleParam),
                            new WebViewScreenModule_ProvideDownloadManagerFactory(webViewScreenModuleParam)));
        }

        @Override
        public final void inject(WebViewFragment webViewFragment) {
            // The feature factory builds a new WebViewFeature with a new actor on every get(), so
            // each inject call gives the fragment its own instance.
            webViewFragment.feature = (WebViewFeature) featureProvider.get();
        }
    }
}
