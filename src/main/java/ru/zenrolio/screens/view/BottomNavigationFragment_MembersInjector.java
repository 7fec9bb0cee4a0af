/*
 * Dagger member injector for BottomNavigationFragment; injectMembers has an empty body, so the
 * fragment's fields are left exactly as they were.
 */
package ru.zenrolio.screens.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BottomNavigationFragment_MembersInjector implements MembersInjector<BottomNavigationFragment> {
  @Override
  public void injectMembers(BottomNavigationFragment instance) {
    // Nothing is injected into this fragment.
  }
}
