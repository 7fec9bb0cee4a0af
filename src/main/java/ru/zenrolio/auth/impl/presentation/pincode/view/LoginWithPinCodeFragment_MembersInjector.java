/*
 * Dagger members injector for LoginWithPinCodeFragment; injectMembers receives the fragment and
 * sets nothing on it, so injecting through it changes nothing.
 */
package ru.zenrolio.auth.impl.presentation.pincode.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginWithPinCodeFragment_MembersInjector implements MembersInjector<LoginWithPinCodeFragment> {
  @Override
  public void injectMembers(LoginWithPinCodeFragment instance) {
  }
}
