/*
 * Dagger member injector for MobileIdBottomSheetFragment whose injectMembers body is empty, so
 * injecting the bottom sheet changes none of its fields.
 */
package ru.zenrolio.scoring.impl.presentation.mobile_id;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MobileIdBottomSheetFragment_MembersInjector implements MembersInjector<MobileIdBottomSheetFragment> {
  @Override
  public void injectMembers(MobileIdBottomSheetFragment instance) {
    // Nothing is injected into this fragment.
  }
}
