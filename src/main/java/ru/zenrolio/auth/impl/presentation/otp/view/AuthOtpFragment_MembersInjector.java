/*
 * Implements MembersInjector for AuthOtpFragment; injectMembers is empty, so the fragment is not
 * changed.
 */
package ru.zenrolio.auth.impl.presentation.otp.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AuthOtpFragment_MembersInjector implements MembersInjector<AuthOtpFragment> {
  @Override
  public void injectMembers(AuthOtpFragment instance) {
  }
}
