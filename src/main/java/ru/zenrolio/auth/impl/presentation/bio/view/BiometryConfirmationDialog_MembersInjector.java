/*
 * Implements MembersInjector for BiometryConfirmationDialog with an injectMembers that sets
 * nothing, so the dialog is left as it was.
 */
package ru.zenrolio.auth.impl.presentation.bio.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BiometryConfirmationDialog_MembersInjector implements MembersInjector<BiometryConfirmationDialog> {
  @Override
  public void injectMembers(BiometryConfirmationDialog instance) {
  }
}
