/*
 * Dagger members injector for WebViewFragment; injectMembers assigns no fields, leaving the
 * fragment as it was passed.
 */
package ru.cylevik.chat.presentation.view.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  @Override
  public final void injectMembers(WebViewFragment webViewFragment) {
  }
}
