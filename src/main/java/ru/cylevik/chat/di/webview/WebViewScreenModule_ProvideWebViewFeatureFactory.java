/*
 * Creates the WebViewFeature that DaggerChatWebViewScreenComponent injects into WebViewFragment,
 * wrapping an actor taken from the actor factory.
 */
package ru.cylevik.chat.di.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.presentation.view.webview.mvi.WebViewFeature;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewScreenModule_ProvideWebViewFeatureFactory implements Factory<WebViewFeature> {
    public final WebViewScreenModule module;

    public final WebViewScreenModule_ProvideWebViewActorFactory actorProvider;

    public WebViewScreenModule_ProvideWebViewFeatureFactory(WebViewScreenModule module,
            WebViewScreenModule_ProvideWebViewActorFactory actorProvider) {
        this.module = module;
        this.actorProvider = actorProvider;
    }

    @Override
    public final WebViewFeature get() {
        // Nothing is cached: each call takes a fresh actor, so a feature and its actor are always
        // created together and never shared.
        WebViewFeature.ActorImpl actor = actorProvider.get();
        return new WebViewFeature(actor);
    }
}
