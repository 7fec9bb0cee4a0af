/*
 * Members injector for ScanResultFragment; its injectMembers body is empty, so no dependencies
 * reach the fragment through it.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScanResultFragment_MembersInjector implements MembersInjector<ScanResultFragment> {
  @Override
  public void injectMembers(ScanResultFragment instance) {
  }
}
