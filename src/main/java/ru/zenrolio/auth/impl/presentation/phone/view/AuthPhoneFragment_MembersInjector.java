/*
 * Implements MembersInjector for AuthPhoneFragment; injectMembers is empty, so the fragment is not
 * changed.
 */
package ru.zenrolio.auth.impl.presentation.phone.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AuthPhoneFragment_MembersInjector implements MembersInjector<AuthPhoneFragment> {
  @Override
  public void injectMembers(AuthPhoneFragment instance) {
  }
}
