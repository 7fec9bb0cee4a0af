/*
 * Satisfies the Dagger MembersInjector contract for SocialEngineeringBottomSheetFragment. Its
 * injectMembers writes no fields, so a call has no effect and needs no particular order.
 */
package ru.zenrolio.schedule.impl.presentation.view.social_engineering;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SocialEngineeringBottomSheetFragment_MembersInjector implements MembersInjector<SocialEngineeringBottomSheetFragment> {
  @Override
  public void injectMembers(SocialEngineeringBottomSheetFragment instance) {
    // No members are injected here.
  }
}
