/*
 * Dagger member injector for StartPageFragment; its injectMembers has no statements, so the
 * fragment keeps every field value it had.
 */
package ru.zenrolio.scoring.impl.presentation.startPage.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StartPageFragment_MembersInjector implements MembersInjector<StartPageFragment> {
  @Override
  public void injectMembers(StartPageFragment instance) {
    // Nothing is injected into this fragment.
  }
}
