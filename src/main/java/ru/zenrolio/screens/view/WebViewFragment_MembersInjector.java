/*
 * Dagger member injector for WebViewFragment whose injectMembers does nothing, so the fragment
 * instance passes through injection unchanged.
 */
package ru.zenrolio.screens.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  @Override
  public void injectMembers(WebViewFragment instance) {
    // Nothing is injected into this fragment.
  }
}
