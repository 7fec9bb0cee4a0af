/*
 * Members injector for ManualSumInputFragment with an empty injectMembers, so it performs no
 * injection and keeps no state of its own.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ManualSumInputFragment_MembersInjector implements MembersInjector<ManualSumInputFragment> {
  @Override
  public void injectMembers(ManualSumInputFragment instance) {
  }
}
