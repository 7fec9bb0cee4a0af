/*
 * Dagger factory type bound to WebViewFeature, declaring no constructor dependencies and no
 * providers of its own.
 */
package ru.cylevik.chat.presentation.view.webview.mvi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewFeature_Factory implements Factory<WebViewFeature> {
  @Override
  public final WebViewFeature get() {
    throw null;
  }
}
