/*
 * Dagger member injector for ScoringVariantsOfSignUpFragment whose injectMembers is empty, so
 * calling it on a fragment instance leaves that instance entirely unchanged.
 */
package ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScoringVariantsOfSignUpFragment_MembersInjector implements MembersInjector<ScoringVariantsOfSignUpFragment> {
  @Override
  public void injectMembers(ScoringVariantsOfSignUpFragment instance) {
    // Nothing is injected into this fragment.
  }
}
