/*
 * Members injector for ScanLoadingFragment whose injectMembers is empty, leaving the fragment's
 * fields untouched.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScanLoadingFragment_MembersInjector implements MembersInjector<ScanLoadingFragment> {
  @Override
  public void injectMembers(ScanLoadingFragment instance) {
  }
}
