/*
 * Members injector for IncorrectQrFragment; injectMembers is empty, so calling it leaves the
 * fragment unchanged and needs no dependencies.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IncorrectQrFragment_MembersInjector implements MembersInjector<IncorrectQrFragment> {
  @Override
  public void injectMembers(IncorrectQrFragment instance) {
  }
}
