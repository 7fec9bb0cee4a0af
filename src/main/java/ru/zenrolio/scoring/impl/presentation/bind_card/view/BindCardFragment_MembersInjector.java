/*
 * Dagger member injector for BindCardFragment whose injectMembers has an empty body, so calling it
 * leaves the fragment's fields as they were.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BindCardFragment_MembersInjector implements MembersInjector<BindCardFragment> {
  @Override
  public void injectMembers(BindCardFragment instance) {
    // Nothing is injected into this fragment.
  }
}
