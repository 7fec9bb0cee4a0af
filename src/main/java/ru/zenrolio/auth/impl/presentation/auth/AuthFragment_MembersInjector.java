package ru.zenrolio.auth.impl.presentation.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * AuthFragment has no injected members, so nothing is set here.
 */
@DaggerGenerated
@QualifierMetadata
public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  @Override
  public void injectMembers(AuthFragment instance) {
  }
}
