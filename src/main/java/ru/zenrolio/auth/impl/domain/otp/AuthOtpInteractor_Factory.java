/*
 * Dagger factory that creates a new AuthOtpInteractor on each get(), fetching the repository from
 * authRepositoryProvider at call time.
 */
package ru.zenrolio.auth.impl.domain.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.data.repository.AuthRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthOtpInteractor_Factory implements Factory<AuthOtpInteractor> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public AuthOtpInteractor_Factory(dagger.internal.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final AuthOtpInteractor get() {
    // A new interactor comes back on every call, so each AuthOtpViewModel built by
    // AuthOtpViewModel_Factory holds its own instance.
    return new AuthOtpInteractor(authRepositoryProvider.get());
  }
}
