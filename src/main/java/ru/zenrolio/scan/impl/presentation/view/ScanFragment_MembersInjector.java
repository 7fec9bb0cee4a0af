/*
 * Members injector for ScanFragment; injectMembers has no body, so nothing is injected into the
 * fragment.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  @Override
  public void injectMembers(ScanFragment instance) {
  }
}
