/*
 * Dagger member injector for CheckScoringCodeFragment; injectMembers does no work, so the
 * fragment's fields stay untouched after injection.
 */
package ru.zenrolio.scoring.impl.presentation.checkcode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckScoringCodeFragment_MembersInjector implements MembersInjector<CheckScoringCodeFragment> {
  @Override
  public void injectMembers(CheckScoringCodeFragment instance) {
    // Nothing is injected into this fragment.
  }
}
