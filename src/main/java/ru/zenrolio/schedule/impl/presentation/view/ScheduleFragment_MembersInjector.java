/*
 * Satisfies the Dagger MembersInjector contract for ScheduleFragment with an injectMembers that
 * writes no fields, so calling it leaves the fragment unchanged.
 */
package ru.zenrolio.schedule.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  @Override
  public void injectMembers(ScheduleFragment instance) {
    // No members are injected here.
  }
}
